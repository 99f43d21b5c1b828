package com.google.firebase.remoteconfig;

import com.business.postermaker.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.Map;

import h9.m_2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import r6.j_2;

/**
 * Stand-in for Firebase Remote Config (FirebaseRemoteConfig, not served), under the obfuscated
 * names Splash calls: j() getInstance, t() setConfigSettingsAsync, h() fetchAndActivate,
 * m() getString, l() getLong, i() getBoolean. It fetches its key-values from the template
 * server's remote-config document (stubs/server/data/remote-config.json). As with the real one, a
 * key it does not hold reads as "", 0 and false.
 */
public class a_2 {
    private static a_2 instance;
    private volatile Map<String, String> values = Collections.emptyMap();

    public static synchronized a_2 j() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** The settings hold only the fetch interval; this stand-in fetches on every call. */
    public void t(m_2 settings) {
    }

    /** Fetches the document on a background thread; the task succeeds once its values are active. */
    public j_2 h() {
        j_2 task = new j_2();
        Thread thread = new Thread(() -> {
            Request request = new Request.Builder().url(MyApplication.apiBaseUrl + "remote_config").build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (response.isSuccessful()) {
                    values = new Gson().fromJson(response.body().string(), new TypeToken<Map<String, String>>() { }.getType());
                }
                task.complete(response.isSuccessful());
            } catch (Exception e) {
                task.complete(false);
            }
        }, "RemoteConfig");
        thread.setDaemon(true);
        thread.start();
        return task;
    }

    public String m(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public long l(String key) {
        try {
            return Long.parseLong(m(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** True for "1", "true", "t", "yes", "y" and "on" (any case), as the real one reads them. */
    public boolean i(String key) {
        return m(key).toLowerCase().matches("1|true|t|yes|y|on");
    }
}
