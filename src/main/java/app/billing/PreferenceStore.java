package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
    private SharedPreferences prefs;

    public PreferenceStore(Context c) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(c);
    }

    public boolean getFlag(String key, boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    public SharedPreferences getPreferences() {
        return this.prefs != null ? this.prefs : null;
    }
}
