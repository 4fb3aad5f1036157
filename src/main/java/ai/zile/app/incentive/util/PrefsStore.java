/*
 * Thin wrapper over one private SharedPreferences file. Each put opens its own editor, and
 * syncSave chooses commit, which writes to disk before returning, or apply, which writes in the
 * background.
 */
package ai.zile.app.incentive.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * SharedPreferences包装
 */
public class PrefsStore {
    private SharedPreferences prefs;

    public PrefsStore(@NonNull Context context, @NonNull String fileName) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void putBoolean2(@NonNull String key, boolean value, boolean syncSave) {
        if (syncSave) {
            // commit blocks the calling thread on disk I/O; every caller in the coin code passes
            // true.
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public void putString2(@NonNull String key, String value, boolean syncSave) {
        if (syncSave) {
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void putInt2(@NonNull String key, int value, boolean syncSave) {
        if (syncSave) {
            prefs.edit().putInt(key, value).commit();
        } else {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public String getString(@NonNull String key, String defaultValue) {
        // Reads come from the in-memory copy, so a value stored with apply is visible at once.
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }
}
