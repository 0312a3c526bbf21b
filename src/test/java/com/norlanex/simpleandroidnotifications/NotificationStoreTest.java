/*
 * Checks NotificationStore against preferences seeded before every test: an id list string plus
 * one entry per id, keyed "Notification.<id>". Each test reads or changes that seed through the
 * store.
 */
package com.norlanex.simpleandroidnotifications;

import static org.junit.Assert.*;

import android.content.*;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.*;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NotificationStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    @Before
    public void store() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(new Notification());
        // commit() writes synchronously, so the seed is in place before each test runs; "x" is no
        // number and "bad" is not serialized data.
        prefs.edit().putString("Notifications", "3,x,7")
                .putString("Notification.3", Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
                .putString("Notification.7", "bad").commit();
    }

    @Test
    public void listsIds() {
        // The non-numeric "x" is expected to be skipped; with no list stored, an empty list rather
        // than null.
        assertEquals(List.of(3, 7), NotificationStore.getNotificationIds(context));
        prefs.edit().clear().commit();
        assertEquals(List.of(), NotificationStore.getNotificationIds(context));
    }

    @Test
    public void readsNotification() {
        assertTrue(NotificationStore.getNotification(context, 3) instanceof Notification);
        // Id 5 has no entry and id 7 holds unreadable data, so both must give null.
        assertNull(NotificationStore.getNotification(context, 5));
        assertNull(NotificationStore.getNotification(context, 7));
    }

    @Test
    public void removesNotification() {
        // Removal must drop the id from the list and delete only that id's entry.
        NotificationStore.removeNotification(context, 3);
        assertEquals(List.of(7), NotificationStore.getNotificationIds(context));
        assertFalse(prefs.contains("Notification.3"));
        assertTrue(prefs.contains("Notification.7"));
    }
}
