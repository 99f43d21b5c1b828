/*
 * Shows the splash layout, then starts three independent jobs: a Remote Config fetch whose values
 * go into MyApplication fields and shared preferences, a "subs" purchase query that writes the
 * "isAdsDisabled" and "removeWatermark" flags, and a network check. With a network, MainActivity
 * opens after 2000 ms whether or not the other two jobs have finished. Without one, a warning
 * dialog is shown and its Cancel button finishes the activity. The handler links the timer to
 * onDestroy, which clears its queue so the delayed start does not run after the screen is gone.
 */
package com.business.postermaker.activity.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.business.postermaker.MyApplication;
import com.business.postermaker.R;
import com.business.postermaker.activity.BaseActivity;
import com.business.postermaker.activity.mainactivity.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.List;

import network.NetworkUtil;

import app.billing.PreferenceStore;

public class Splash extends BaseActivity {
    Handler handler;
    com.android.billingclient.api.b_2 billingClient;
    ImageView bgImageView;
    PreferenceStore preferenceStore;
    /**
     * Reassigned on every purchase result in handlePurchases, so it holds no edits from one result
     * to the next.
     */
    SharedPreferences.Editor prefsEditor;
    Window window;
    Context context;

    /**
     * This is the Cancel action of the no-internet dialog: the activity finishes without opening
     * MainActivity, so with no network nothing past the splash is shown.
     */
    private void closeDialogAndExit(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        finish();
    }

    /**
     * The network check runs once, from onCreate, with no retry, so the only ways out are the
     * timed start or the dialog's Cancel.
     */
    private void checkConnectionAndStart() {
        if (NetworkUtil.isNetworkAvailable()) {
            // The 2000 ms delay is not tied to the remote config or purchase results, so
            // MainActivity may start before either has been stored.
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Splash.this.openMainActivity();
                }
            }, 2000L);
            return;
        }
        // context is always this activity (set in onCreate), so this skips the dialog when the
        // activity is already finishing, since showing a window for a finishing activity can fail.
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return;
        }
        showNoInternetDialog();
    }

    private void showNoInternetDialog() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText("No Internet connected?").setContentText("Please check your internet connection.").setCancelText("Cancel").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public final void onClick(SweetAlertDialog dialog) {
                Splash.this.closeDialogAndExit(dialog);
            }
        }).show();
    }

    private static void onPurchasesUpdated(com.android.billingclient.api.e_2 result, List list) {
    }

    /**
     * Nothing is written unless the task is successful, so stored ad ids and flags keep their previous
     * values.
     */
    private void applyRemoteConfig(FirebaseRemoteConfig remoteConfig, Task<Boolean> task) {
        if (task.isSuccessful()) {
            SharedPreferences.Editor edit = this.preferenceStore.getPreferences().edit();
            try {
                // If "less" fails to parse, "data" is not parsed either, and both fields keep
                // their previous values; the stored "less" below is then the kept one.
                MyApplication.getInstance().appState = Integer.parseInt(remoteConfig.getString("less"));
                MyApplication.getInstance().adFreeItemLimit = Integer.parseInt(remoteConfig.getString("data"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // StickerActivity compares adTimeoutMillis with differences of
            // SystemClock.uptimeMillis, so "time" is used as milliseconds.
            MyApplication.getInstance().adTimeoutMillis = remoteConfig.getLong("time");
            // StickerActivity reads an "interstitial_ad" key from its preferences and falls back
            // to a string resource when the key is absent.
            edit.putString("app_id", remoteConfig.getString("app_id"));
            edit.putString("interstitial_ad", remoteConfig.getString("interstitial_ad"));
            edit.putString("banner_ad", remoteConfig.getString("banner_ad"));
            edit.putString("native_ad", remoteConfig.getString("native_ad"));
            edit.putString("app_open", remoteConfig.getString("app_open"));
            edit.putInt("less", MyApplication.getInstance().appState);
            edit.putBoolean("enable", remoteConfig.getBoolean("is_enable"));
            edit.apply();
            // This runs only after a successful fetch and after apply(), which updates the
            // in-memory preferences at once, so the new values are already visible when it is
            // called.
            MyApplication.getInstance().initAppOpenManager();
        }
    }

    public void fetchRemoteConfig() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Within 600 s (10 minutes) of the last fetch, fetchAndActivate uses cached values instead
        // of contacting the server.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(600L).build());
        // The listener is bound to this activity, so it is removed when the activity stops; if the
        // splash closes before the fetch completes, applyRemoteConfig does not run for this
        // launch.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, task -> applyRemoteConfig(remoteConfig, task));
    }

    /**
     * finish() takes the splash off the back stack, so Back from MainActivity does not return
     * here.
     */
    void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_main);
        this.context = this;
        this.preferenceStore = new PreferenceStore(this);
        this.window = getWindow();
        this.bgImageView = findViewById(R.id.bgone);
        fetchRemoteConfig();
        initBillingClient();
        // It has to exist before checkConnectionAndStart, which posts to it; since onCreate runs
        // on the main thread, Handler() binds to the main looper.
        this.handler = new Handler();
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));
        }
        checkConnectionAndStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.android.billingclient.api.b_2 client = this.billingClient;
        if (client != null && client.c()) {
            this.billingClient.b();
            this.billingClient = null;
        }
        if (handler != null) {
            // removeCallbacksAndMessages(null) drops every pending post, including the 2000 ms
            // openMainActivity runnable.
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
        }
    }

    void initBillingClient() {
        final com.android.billingclient.api.b_2 client = com.android.billingclient.api.b_2.e(this).b().c((result, list) -> onPurchasesUpdated(result, list)).a();
        this.billingClient = client;
        client.h(new y1.d_2() {
            // stores whether an active subscription was found
            private void handlePurchases(com.android.billingclient.api.e_2 result, List list) {
                // A non-zero result.b() leaves both flags as they were. Otherwise a non-empty list
                // sets both true and an empty list sets both false, so the flags are cleared on a
                // later launch once no purchase is returned.
                if (result.b() == 0) {
                    if (list.size() > 0) {
                        Splash splash = Splash.this;
                        splash.prefsEditor = splash.preferenceStore.getPreferences().edit();
                        Splash.this.prefsEditor.putBoolean("isAdsDisabled", true);
                        Splash.this.prefsEditor.putBoolean("removeWatermark", true);
                    } else {
                        Splash splash2 = Splash.this;
                        splash2.prefsEditor = splash2.preferenceStore.getPreferences().edit();
                        Splash.this.prefsEditor.putBoolean("isAdsDisabled", false);
                        Splash.this.prefsEditor.putBoolean("removeWatermark", false);
                    }
                    Splash.this.prefsEditor.apply();
                }
            }

            @Override
            public void a(com.android.billingclient.api.e_2 result) {
                // The "subs" query is issued only when result.b() is 0, and its result goes to
                // handlePurchases.
                if (result.b() == 0) {
                    client.g(y1.h_2.a().b("subs").a(), (queryResult, list) -> handlePurchases(queryResult, list));
                }
            }

            @Override
            public void b() {
            }
        });
    }
}
