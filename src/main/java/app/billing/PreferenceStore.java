/*
 * Thin wrapper over the app's default SharedPreferences; each put writes one key through apply(),
 * which updates memory at once and saves to disk asynchronously.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
    private SharedPreferences prefs;

    public PreferenceStore(Context c) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(c);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    /** The stored text, or "" when there is none. */
    public String getString(String key) {
        return this.prefs.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    /**
     * Exposes the underlying preferences so callers can batch several keys in one editor, as the
     * fragment and RestoreListener do for their two flags.
     */
    public SharedPreferences getPreferences() {
        return this.prefs != null ? this.prefs : null;
    }
}
