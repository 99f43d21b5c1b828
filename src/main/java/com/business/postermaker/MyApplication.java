package com.business.postermaker;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The application: holds the state the screens share (remote-config values, the ad cooldown) and
 * the template server's API base URL, read from the base_url setting.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static String apiBaseUrl;

    public int appState;
    public int adFreeItemLimit;
    public long adTimeoutMillis;
    public long lastAdShownTime;

    /** The screen in front, on which a loaded app-open ad shows. */
    private Activity currentActivity;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        apiBaseUrl = getString(R.string.base_url) + "API/V1/";
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { currentActivity = activity; }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    /**
     * Loads an app-open ad for the remote config's unit (the "app_open" preference) and shows it on
     * the screen in front once it is in; nothing while ads are off.
     */
    public void initAppOpenManager() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean("isAdsDisabled", false)) {
            return;
        }
        MobileAds.initialize(this);
        AppOpenAd.load(this, prefs.getString("app_open", ""), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        if (currentActivity != null) {
                            ad.show(currentActivity);
                        }
                    }
                });
    }
}
