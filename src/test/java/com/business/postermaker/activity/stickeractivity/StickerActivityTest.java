/*
 * Covers the sticker picker started for a result. Two tests run it against the template server:
 * they wait until its two category rows have laid out their first sticker, then download it, pick
 * it, or fail the download. The third test starts no server and pushes a 25-category answer into
 * the activity's ThumbViewModel, then checks that the rows are added page by page as the list is
 * scrolled. Results are read from the files dir, the shadow's result code and intent, and the
 * latest toast.
 */
package com.business.postermaker.activity.stickeractivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.business.postermaker.activity.mainactivity.HomeTestBase.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.MyApplication;
import com.business.postermaker.R;
import com.business.postermaker.activity.model.ThumbBG;
import com.google.gson.Gson;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.backgrounds.ThumbViewModel;
import server.TemplateServer;

/** The sticker picker, started by an intent for a result, against the template server. */
@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    @After
    public void stopServer() {
        // The server is only started inside startPicker, so the paging test runs with no server.
        TemplateServer.stop();
    }

    /** The picker against the server, once its first row shows a sticker. */
    private static StickerActivity startPicker() throws Exception {
        // Starting here rather than in a @Before keeps the paging test free of server answers.
        TemplateServer.start(Uri.parse(MyApplication.apiBaseUrl).getPort());
        Intent intent = new Intent(MyApplication.getInstance(), StickerActivity.class);
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.overlay_artwork);
        // Both rows must be laid out and the first row's inner list must show a sticker before any
        // test clicks it.
        await(() -> rows.getChildCount() == 2 && firstSticker(activity) != null);
        return activity;
    }

    /** The first sticker of the first row ("Colour"). */
    private static View firstSticker(StickerActivity activity) {
        RecyclerView rows = activity.findViewById(R.id.overlay_artwork);
        // Each row item holds its own horizontal RecyclerView; getChildAt(0) is null until that
        // row has laid out a sticker.
        RecyclerView row = rows.getChildAt(0).findViewById(R.id.recyclerView);
        return row.getChildAt(0);
    }

    @Test
    public void aDownloadedStickerIsPickedAndReturned() throws Exception {
        StickerActivity activity = startPicker();
        // The download is expected under the files dir as cat, then the category name, then the
        // file name.
        File file = new File(activity.getFilesDir(), "cat/Colour/colour_circle.png");
        firstSticker(activity).findViewById(R.id.imgDownload).performClick();
        await(file::exists);
        // The download button is hidden once the file exists, which is what lets the sticker be
        // picked.
        await(() -> firstSticker(activity).findViewById(R.id.imgDownload).getVisibility() == View.GONE);

        firstSticker(activity).findViewById(R.id.imageView).performClick();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result carries the local file path, not the server url, together with the colour
        // kind "colored".
        assertEquals(file.getPath(), result.getStringExtra("st_path"));
        assertEquals("colored", result.getStringExtra("st_color"));
    }

    @Test
    public void aStickerNotDownloadedCannotBePickedAndOfflineNothingDownloads() throws Exception {
        StickerActivity activity = startPicker();
        // Before it is downloaded, a tap on the sticker must not finish the picker.
        firstSticker(activity).findViewById(R.id.imageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // A failed download brings the download button back, with no spinner left turning.
        TemplateServer.stop();
        firstSticker(activity).findViewById(R.id.imgDownload).performClick();
        await(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> firstSticker(activity).findViewById(R.id.imgDownload).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, firstSticker(activity).findViewById(R.id.progressBar1).getVisibility());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the toast appears on the click itself, so no await is needed
        // before reading it.
        shadowOf(cm).setActiveNetworkInfo(null);
        firstSticker(activity).findViewById(R.id.imgDownload).performClick();
        assertEquals("No Internet Connection!!!", ShadowToast.getTextOfLatestToast());
        // Neither the failed try nor the offline try leaves a file behind.
        assertFalse(new File(activity.getFilesDir(), "cat/Colour/colour_circle.png").exists());
    }

    @Test
    public void rowsComeTenFirstThenElevenMoreAtTheEnd() throws Exception {
        // No server: the categories come as the view model's answer would.
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class).setup().get();
        // Builds 25 categories named c1 to c25, each with one sticker, in the shape Gson maps to
        // ThumbBG.
        StringBuilder json = new StringBuilder("{\"thumbnail_bg\":[");
        for (int i = 1; i <= 25; i++) {
            json.append(i > 1 ? "," : "").append("{\"category_id\":").append(i)
                    .append(",\"category_name\":\"c").append(i).append("\",\"category_list\":[{\"image_url\":\"c/s.png\"}]}");
        }
        // ViewModelProvider scoped to the activity returns the instance the activity observes, so
        // setting its value drives the rows.
        ThumbViewModel model = new ViewModelProvider(activity).get(ThumbViewModel.class);
        ((MutableLiveData<ThumbBG>) model.getThumb()).setValue(new Gson().fromJson(json + "]}", ThumbBG.class));
        RecyclerView rows = activity.findViewById(R.id.overlay_artwork);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first 10 of the 25 categories are shown at first.
        assertEquals(10, rows.getAdapter().getItemCount());

        scrollToEnd(rows);
        assertEquals(11, rows.getAdapter().getItemCount());
        // Reaching the end adds an eleventh entry, a null at index 10, before the next categories
        // arrive.
        assertNull(activity.visibleItems.get(10));
        // Two seconds later the null has been replaced and the adapter holds 21 entries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(21, rows.getAdapter().getItemCount());

        // A fling past the row that starts the next page still starts it.
        rows.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(25, rows.getAdapter().getItemCount());
    }

    private static void scrollToEnd(RecyclerView rows) {
        // Scrolls in 20-pixel steps, at most 200 of them or 4000 pixels, idling after each so that
        // work posted by the scroll listener runs.
        for (int i = 0; i < 200 && rows.canScrollVertically(1); i++) {
            rows.scrollBy(0, 20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
