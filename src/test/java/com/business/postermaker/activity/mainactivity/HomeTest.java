/*
 * Checks Home against the in-process template server: the stored API key, one tab per server
 * category, the pro badge on grid items, and recovery after errors. The titles helper reads the
 * tabs in order, and HomeTestBase's await idles the looper until background answers show up in the
 * views. Two tests change the surroundings before Home is built: one stops the server and the
 * other clears the active network.
 */
package com.business.postermaker.activity.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.R;
import com.business.postermaker.activity.background.BackgrounImageActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.TemplateServer;

/** Home's templates from the server, in tabs, and its Retry after a server error. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends HomeTestBase {

    /**
     * Tab texts in tab order; this is an empty list when no tabs were added, which is how the
     * error test shows nothing loaded.
     */
    private static List<String> titles(MainActivity home) {
        TabLayout tabs = home.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    @Test
    public void theKeyIsStoredAndEachCategoryIsATabWithEveryThirdItemFree() throws Exception {
        MainActivity home = homeWithTemplates();
        // The key must be digits, a hyphen, then lowercase hex; the "" default would fail the
        // match, so the check also proves the key was stored.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).getString("API_KEY", "").matches("\\d+-[0-9a-f]+"));
        assertEquals(Arrays.asList("Business", "Sale", "Festival"), titles(home));
        RecyclerView grid = grid(home);
        assertEquals(3, grid.getAdapter().getItemCount());
        // With three items, position 0 hides img_pro and positions 1 and 2 show it, so the first
        // of each three is the free one.
        int[] badges = {View.GONE, View.VISIBLE, View.VISIBLE};
        for (int position = 0; position < 3; position++) {
            assertEquals(badges[position], grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_pro).getVisibility());
        }
    }

    @Test
    public void aServerErrorShowsTheSnackbarAndRetryLoadsTheTabs() throws Exception {
        // The server is stopped before Home is built, so its first request fails.
        TemplateServer.stop();
        MainActivity home = home();
        View root = home.getWindow().getDecorView();
        await(() -> findText(root, "Network error please try again...") != null);
        assertEquals(0, titles(home).size());
        // Restarted on the same port so the retry can reach it.
        TemplateServer.start(PORT);
        // Retry is the snackbar's action, found by its label under the window's views.
        findText(root, "Retry").performClick();
        await(() -> grid(home) != null);
        assertEquals(Arrays.asList("Business", "Sale", "Festival"), titles(home));
    }

    @Test
    public void offlineTheDialogOffersTheBackgroundScreen() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Home take its offline branch and show the dialog during
        // setup.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity home = home();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findText(dialog, "Go Offline Createion").performClick();
        assertEquals(BackgrounImageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
