/*
 * Turns a Base64 string back into an object by decoding it and reading a single Java-serialized
 * object.
 */
package com.norlanex.simpleandroidnotifications;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

public class ObjectSerializer {

    public static Object deserialize(String str) throws Exception {
        return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT))).readObject();
    }
}
