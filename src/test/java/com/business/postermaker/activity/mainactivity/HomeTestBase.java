package com.business.postermaker.activity.mainactivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.MyApplication;
import com.business.postermaker.R;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.TemplateServer;

/** Home against the template server started in-process, with the permissions it asks granted. */
public abstract class HomeTestBase {
    static final int PORT = Uri.parse(MyApplication.apiBaseUrl).getPort();

    @Before
    public void startServer() throws Exception {
        TemplateServer.start(PORT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        clearFileProviderRoots();
    }

    @After
    public void stopServer() throws Exception {
        TemplateServer.stop();
        clearFileProviderRoots();
    }

    /** FileProvider keeps the folders of the first test that used it; each test has its own. */
    private static void clearFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Idles the main looper until the condition holds, for the answers of background threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The grid of the tab shown, with its items laid out. */
    public static RecyclerView grid(MainActivity home) {
        RecyclerView grid = home.findViewById(R.id.rv_list);
        return grid != null && grid.getChildCount() > 0 ? grid : null;
    }

    public static MainActivity homeWithTemplates() throws InterruptedException {
        MainActivity home = home();
        await(() -> grid(home) != null);
        return home;
    }

    /** The view under root that shows the text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
