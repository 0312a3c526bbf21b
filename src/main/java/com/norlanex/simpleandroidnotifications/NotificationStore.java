/*
 * Keeps notifications in the default shared preferences: each is stored serialized under
 * "Notification." plus its id, and the ids are kept as one comma-separated string under
 * "Notifications". Reading the ids parses that string, and removal rewrites it without the id and
 * deletes the entry in a single edit.
 */
package com.norlanex.simpleandroidnotifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationStore {

    public static Notification getNotification(Context context, int id) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if(!prefs.contains("Notification."+id))
            return null;

        String encodedNotification = prefs.getString("Notification."+id, null);

        try {
            // Any deserialization failure, including a stored value of another type, returns null
            // just as a missing key does.
            return(Notification) ObjectSerializer.deserialize(encodedNotification);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<Integer> getNotificationIds(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String notificationIds =  prefs.getString("Notifications", null);
        if(notificationIds == null) {
            return new ArrayList<Integer>();
        }

        List<Integer> ids = new ArrayList<Integer>();
        // Pieces that are not numbers are skipped, so "3,x,7" yields [3, 7].
        for(String stringId: notificationIds.split(",")) {
            try {
                ids.add(Integer.parseInt(stringId));
            } catch (NumberFormatException e){}
        }
        return ids;
    }

    public static void removeNotification(Context context, int id) {
        List<Integer> notificationIds = getNotificationIds(context);
        if(notificationIds.size() == 0){
            return;
        }

        // Arrays.asList boxes id, so removeAll drops every copy of that value rather than calling
        // remove(int), which would remove by index.
        notificationIds.removeAll(Arrays.asList(id));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Notifications", TextUtils.join(",", notificationIds));
        editor.remove("Notification."+id);

        // apply commits both changes together and writes them to disk asynchronously.
        editor.apply();
    }
}
