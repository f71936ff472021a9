/*
 * Wraps one named private SharedPreferences file for a given context. The typed getters fall back
 * to the supplied default, and each putter writes one key. The preferences object is looked up
 * again on each call rather than cached. Writes go through apply, so they are saved
 * asynchronously.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public final String prefsName;
    public final Context context;

    public PrefsHelper(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    public final SharedPreferences getPreferences() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }
    public int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }
    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public final SharedPreferences.Editor openEditor() {
        return getPreferences().edit();
    }
    public void putBoolean(String key, boolean value) {
        openEditor().putBoolean(key, value).apply();
    }
    public void putInt(String key, int value) {
        openEditor().putInt(key, value).apply();
    }
}
