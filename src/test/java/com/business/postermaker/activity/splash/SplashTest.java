/*
 * Exercises the launcher screen: its purchase check, its timed hand-off to Home, the remote config
 * it stores, and its offline dialog. Each test starts the template server on the port of
 * MyApplication.apiBaseUrl, except one that replaces it with a one-route HttpServer so the config
 * body can be controlled. Timing is driven by idling the main looper for set durations, and
 * results are read from the default shared preferences and from the activity's shadow.
 */
package com.business.postermaker.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.business.postermaker.activity.mainactivity.HomeTestBase.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.business.postermaker.MyApplication;
import com.business.postermaker.activity.mainactivity.MainActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.TemplateServer;

/** The launcher screen, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void startServer() throws Exception {
        // The app's requests go to apiBaseUrl, so the server has to listen on that uri's port.
        TemplateServer.start(Uri.parse(MyApplication.apiBaseUrl).getPort());
    }

    @After
    public void stopServer() {
        TemplateServer.stop();
        // Called with no purchases after each test, because aSubscriptionFoundStoresBothFlagsTrue
        // sets one.
        b_2.setPurchasesForTest();
    }

    @Test
    public void aSubscriptionFoundStoresBothFlagsTrue() {
        // A purchase of the poster_app_one_year product must set both isAdsDisabled and
        // removeWatermark to true.
        b_2.setPurchasesForTest(new Purchase("poster_app_one_year", "token"));
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("isAdsDisabled", false));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("removeWatermark", false));
    }

    @Test
    public void onlineHomeOpensAfterTheDelayAndTheFlagsAreStoredFalse() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // At 1900 ms nothing has started yet, and 100 ms more starts Home, so the hand-off happens
        // after more than 1900 ms and no later than 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the billing stand-in finds no subscription: both flags are written false
        assertFalse(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("isAdsDisabled", true));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("removeWatermark", true));
        // the remote config's values arrive from the server
        for (int i = 0; i < 300 && MyApplication.getInstance().adTimeoutMillis == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(30000L, MyApplication.getInstance().adTimeoutMillis);
    }

    @Test
    public void aRemoteConfigWithoutLessStillStoresTheRest() throws Exception {
        // The template server holds the port, so it is stopped before the custom server binds to
        // it.
        TemplateServer.stop();
        HttpServer config = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Uri.parse(MyApplication.apiBaseUrl).getPort()), 0);
        config.createContext("/API/V1/remote_config", ex -> {
            // The body has app_id and no "less" field.
            byte[] body = "{\"app_id\":\"an-app\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        config.start();
        try {
            Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(splash);
            await(() -> prefs.contains("app_id"));
            assertEquals("an-app", prefs.getString("app_id", null));
            // less is stored as 0 even though the config omits it; the -1 default would show if it
            // had not been written.
            assertEquals(0, prefs.getInt("less", -1));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            config.stop(0);
        }
    }

    @Test
    public void offlineTheDialogsCancelClosesTheApp() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Three seconds is past the online delay, yet offline no Home is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The ids come from the SweetAlert library's dialog layout.
        assertEquals("No Internet connected?", ((TextView) root.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        TextView cancel = root.findViewById(cn.pedant.SweetAlert.R.id.cancel_button);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals("Cancel", cancel.getText().toString());
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel must finish the splash itself, closing the app.
        assertTrue(splash.isFinishing());
    }
}
