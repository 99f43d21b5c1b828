/*
 * Drives ThumbCatActivity under Robolectric, either against a local TemplateServer or offline with
 * category data pushed straight into its view model's LiveData. Each test builds the screen with
 * start, then waits with waitFor, which advances the main looper and sleeps so that background
 * requests and downloads can finish. The first two tests click templates in the first row and
 * check what follows: a purchase dialog, an editor intent that carries local copies of the images,
 * or an error message. The last two read posterList, pageCount and the adapter's item count to
 * check ordering, ad markers and paging.
 */
package com.business.postermaker.activity.categoryactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.MyApplication;
import com.business.postermaker.R;
import com.business.postermaker.activity.editingactivity.ThumbnailActivity;
import com.business.postermaker.activity.model.Snap1;
import com.business.postermaker.activity.model.Sticker_info;
import com.business.postermaker.activity.model.ThumbnailCo;
import com.business.postermaker.activity.model.ThumbnailWithList;
import com.google.gson.Gson;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.billing.PurchaseFragment;
import server.TemplateServer;

/** The templates-by-category screen, started by an intent with a ratio. */
@RunWith(RobolectricTestRunner.class)
public class ThumbCatActivityTest {

    @After
    public void stopServer() {
        // Runs after every test, including the offline ones that never started the server.
        TemplateServer.stop();
    }

    /** Lets time pass on the main looper until the condition holds (requests, downloads, delays). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of 50 ms looper time, 25 seconds in all, each followed by 10 ms of
        // real sleep so work on other threads can move on; the condition is checked before each
        // round, so one that already holds costs nothing.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold once the rounds run out.
        assertTrue(condition.getAsBoolean());
    }

    private static ThumbCatActivity start(boolean server) throws Exception {
        if (server) {
            // The server listens on the port taken from MyApplication.apiBaseUrl, so the screen's
            // requests reach it without that URL changing.
            TemplateServer.start(Uri.parse(MyApplication.apiBaseUrl).getPort());
        }
        // Granted before the activity is built, so any check for this permission during creation
        // already passes.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Both extras are "1:1"; the first test expects them back unchanged in the editor's
        // intent.
        Intent intent = new Intent(MyApplication.getInstance(), ThumbCatActivity.class)
                .putExtra("ratio", "1:1").putExtra("sizeposition", "1:1");
        return Robolectric.buildActivity(ThumbCatActivity.class, intent).setup().get();
    }

    /** The template at the position in the first row, once the rows are shown. */
    private static View template(ThumbCatActivity activity, int position) throws InterruptedException {
        RecyclerView rows = activity.findViewById(R.id.recycler);
        // The position counts laid-out children of the first row's inner list, not adapter
        // positions, so it can only reach templates that are already on screen.
        waitFor(() -> rows.getChildCount() > 0
                && ((RecyclerView) rows.getChildAt(0).findViewById(R.id.recyclerView)).getChildCount() > position);
        return ((RecyclerView) rows.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(position);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aFreeTemplateOpensInTheEditorAndAProOneShowsThePurchaseScreen() throws Exception {
        ThumbCatActivity activity = start(true);
        // Waiting for the second template also means the category list has arrived from the
        // server.
        View pro = template(activity, 1);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getString("API_KEY", "").isEmpty());
        RecyclerView rows = activity.findViewById(R.id.recycler);
        assertEquals("Festival", ((TextView) rows.getChildAt(0).findViewById(R.id.snapTextView)).getText());

        // Position 1 is a pro template: clicking it opens PurchaseFragment under the tag
        // INAPP_DIALOG instead of the editor.
        pro.findViewById(R.id.parentContsraint).performClick();
        // Idling runs the pending fragment transaction, so findFragmentByTag can see the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("INAPP_DIALOG") instanceof PurchaseFragment);

        template(activity, 0).findViewById(R.id.parentContsraint).performClick();
        // The free template's files are fetched before the editor is started, so the intent only
        // appears after some waiting.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Background", editor.getStringExtra("profile"));
        assertEquals(1, editor.getIntExtra("cat_id", 0));
        assertFalse(editor.getBooleanExtra("loadUserFrame", true));
        assertEquals("1:1", editor.getStringExtra("ratio"));
        assertEquals("1:1", editor.getStringExtra("sizeposition"));
        assertEquals("MY_TEMP", editor.getStringExtra("Temp_Type"));
        ThumbnailCo template = new Gson().fromJson(editor.getStringExtra("template"), ThumbnailCo.class);
        // Fetched files land in .Resorces under the app's files directory, each name prefixed by
        // its index: 0 for the background, then 1 and 2 for the two stickers in order.
        String local = activity.getFilesDir() + "/.Resorces/";
        assertEquals(local + "0_square_maroon.png", template.getBack_image());
        List<String> stickers = new ArrayList<>();
        for (Sticker_info sticker : template.getSticker_info()) {
            // Each sticker path must point at a file that exists on disk, not just carry the right
            // name.
            assertTrue(new File(sticker.getSt_image()).exists());
            stickers.add(sticker.getSt_image());
        }
        assertEquals(Arrays.asList(local + "1_diamond_orange.png", local + "2_triangle_yellow.png"), stickers);
    }

    @Test
    public void aTemplateThatFailsToLoadSaysSo() throws Exception {
        ThumbCatActivity activity = start(true);
        View free = template(activity, 0);
        // commit() writes synchronously, so the replaced key is in place before the click; with it
        // the test expects the template load to fail.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("API_KEY", "1-0123456789abcdef").commit();
        free.findViewById(R.id.parentContsraint).performClick();
        waitFor(() -> hasText(activity.getWindow().getDecorView(), "Error in templates loading please try again..."));
        // No editor is started when loading fails.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Nine categories of one poster and an empty one, as the view model hands them on. */
    @Test
    public void rowsAreReversedWithAdMarkersEveryFourthAndPagedByTen() throws Exception {
        // Worked through: the nine categories come out reversed, c9 to c1, the empty category is
        // left out, and an "Ads" marker follows every third category, giving c9 c8 c7 Ads c6 c5 c4
        // Ads c3 c2 c1 Ads, twelve entries with markers at 3, 7 and 11.
        ThumbCatActivity activity = showCategories(9);

        List<Integer> ads = new ArrayList<>();
        for (int i = 0; i < activity.posterList.size(); i++) {
            if ("Ads".equals(activity.posterList.get(i))) {
                ads.add(i);
            }
        }
        assertEquals(Arrays.asList(3, 7, 11), ads);
        assertEquals(12, activity.posterList.size());
        assertEquals("c9", ((Snap1) activity.posterList.get(0)).getText());
        assertEquals("c1", ((Snap1) activity.posterList.get(10)).getText());

        RecyclerView rows = activity.findViewById(R.id.recycler);
        // The first page shows 11 adapter items, and pageCount is ceil(12 / 10) = 2.
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        assertEquals(2, activity.pageCount);
        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        // roundUpPages rounds up to a whole page: 1.0 stays 1, 2.5 becomes 3 and 4.1 becomes 5.
        assertEquals(1, activity.roundUpPages(1.0));
        assertEquals(3, activity.roundUpPages(2.5));
        assertEquals(5, activity.roundUpPages(41 / 10.0));
    }

    /** Twelve categories, scrolled to the end; a purchase rebuilds them without ads, paged again. */
    @Test
    public void aListRebuiltWithoutAdsPagesFromTheStartAgain() throws Exception {
        // Twelve categories with a marker after every third give 16 entries, so the full list
        // takes two pages.
        ThumbCatActivity activity = showCategories(12);
        RecyclerView rows = activity.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 16);

        // After the purchase the list holds only the twelve categories; it starts again at 11
        // shown items and reaches 12 after scrolling.
        activity.onPurchaseComplete();
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
    }

    /** The screen offline, then an empty category and count of one poster each, as the view model hands them on. */
    private static ThumbCatActivity showCategories(int count) throws Exception {
        // With no server the first request fails; waiting for its message lets that failure be
        // handled before the test sets its own data.
        ThumbCatActivity activity = start(false);
        waitFor(() -> hasText(activity.getWindow().getDecorView(), "Network error please try again..."));
        // For a count of 2 the JSON reads
        // {"data":[{"cat_id":"100","cat_name":"empty","poster_list":[]},{"cat_id":"1","cat_name":"c1","poster_list":[{"post_id":1}]},{"cat_id":"2",...}]}
        // once the closing brackets are added.
        StringBuilder json = new StringBuilder("{\"data\":[{\"cat_id\":\"100\",\"cat_name\":\"empty\",\"poster_list\":[]}");
        for (int i = 1; i <= count; i++) {
            json.append(",{\"cat_id\":\"").append(i).append("\",\"cat_name\":\"c").append(i)
                    .append("\",\"poster_list\":[{\"post_id\":").append(i).append("}]}");
        }
        // A ViewModelProvider on the activity returns the instance stored for that activity, so
        // setting its LiveData reaches the screen as a loaded result.
        ThumbCatViewModel model = new ViewModelProvider(activity).get(ThumbCatViewModel.class);
        ((MutableLiveData<ThumbnailWithList>) model.listResult()).setValue(new Gson().fromJson(json + "]}", ThumbnailWithList.class));
        return activity;
    }

    private static void scrollToEnd(RecyclerView rows) {
        // Scrolls 50 px at a time, at most 200 times, while the list can still move down; idling
        // after each step lets the next page load before the check repeats.
        for (int i = 0; i < 200 && rows.canScrollVertically(1); i++) {
            rows.scrollBy(0, 50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
