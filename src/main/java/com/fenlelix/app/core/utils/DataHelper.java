/*
 * Wraps one private preferences file for strings and stored objects. saveDeviceData turns an
 * object into bytes with an ObjectOutputStream and stores their Base64 text through setStringSF.
 * getDeviceData decodes that text and reads the object back, so both must use the same key and the
 * stored class must still deserialize.
 */
package com.fenlelix.app.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * One preferences file for strings and for stored objects (serialized, Base64 text), so that
 * removeSF clears either.
 */
public class DataHelper {

    private static final String SP_NAME = "config";

    private DataHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when the key was never stored.
     */
    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void setStringSF(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getStringSF right after sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static void removeSF(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static <T> boolean saveDeviceData(Context context, String key, T device) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(device);
            // Closing flushes the object stream's buffered bytes into the byte array before it is
            // read; without it the stored bytes could be incomplete.
            out.close();
            setStringSF(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
            return true;
        } catch (Exception e) {
            // Any failure, such as NotSerializableException for an object or field that isn't
            // Serializable, returns false and leaves the stored value unchanged.
            return false;
        }
    }

    /**
     * Null when nothing is stored under the key or it can't be read back.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getDeviceData(Context context, String key) {
        String text = getStringSF(context, key);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            // The cast is unchecked because of erasure, so an object of another type fails with
            // ClassCastException in the caller, not here.
            return (T) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
