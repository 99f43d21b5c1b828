package com.google.firebase.remoteconfig;

import com.business.postermaker.MyApplication;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Firebase Remote Config (not served), with the members Splash calls. It fetches its
 * key-values from the template server's remote-config document
 * (stubs/server/data/remote-config.json). As with the real one, a key it does not hold reads as
 * "", 0 and false.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private volatile Map<String, String> values = Collections.emptyMap();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The settings hold only the fetch interval; this stand-in fetches on every call. */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    /** Fetches the document on a background thread; the task succeeds once its values are active. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> task = new TaskCompletionSource<>();
        Thread thread = new Thread(() -> {
            Request request = new Request.Builder().url(MyApplication.apiBaseUrl + "remote_config").build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                values = new Gson().fromJson(response.body().string(), new TypeToken<Map<String, String>>() { }.getType());
                task.setResult(true);
            } catch (Exception e) {
                task.setException(e);
            }
        }, "RemoteConfig");
        thread.setDaemon(true);
        thread.start();
        return task.getTask();
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** True for "1", "true", "t", "yes", "y" and "on" (any case), as the real one reads them. */
    public boolean getBoolean(String key) {
        return getString(key).toLowerCase().matches("1|true|t|yes|y|on");
    }
}
