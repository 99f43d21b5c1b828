package com.business.postermaker;

import android.app.Application;

/**
 * The application: holds the state the screens share (remote-config values, the ad cooldown) and
 * the template server's API base URL, read from the base_url setting.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static String apiBaseUrl;
    public static String baseUrl;

    public int appState;
    public int maxRetryCount;
    public long adTimeoutMillis;
    public long lastAdShownTime;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        apiBaseUrl = getString(R.string.base_url) + "API/V1/";
        baseUrl = apiBaseUrl;
    }
}
