/*
 * Tests the screen that lists saved posters. Each poster is made by running the editor's save
 * through ThumbnailActivityTest's helpers, and the list is then opened either directly as
 * MyThumbnailActivityTwo or through Home's card. The tests cover opening a poster into
 * ShareImageActivity and its send chooser, deleting with a confirmation dialog, the empty state,
 * and how adFreeItemLimit decides whether the share screen starts at once or only after looper
 * work.
 */
package com.business.postermaker.activity.mythumbnail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.MyApplication;
import com.business.postermaker.R;
import com.business.postermaker.activity.editingactivity.ThumbnailActivityTest;
import com.business.postermaker.activity.mainactivity.HomeTestBase;
import com.business.postermaker.activity.saveactivity.ShareImageActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** From Home: the posters the editor saved, listed, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyThumbnailActivityTest extends HomeTestBase {

    /**
     * The Two screen is built directly and the looper idled so the list is loaded before items are
     * read.
     */
    private static MyThumbnailActivity open() {
        MyThumbnailActivity screen = Robolectric.buildActivity(MyThumbnailActivityTwo.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Opens the editor on the template intent, saves, and returns the "uri" extra, a file path
     * that later checks read with new File.
     */
    private static String savePoster() {
        return ThumbnailActivityTest.save(ThumbnailActivityTest.open(ThumbnailActivityTest.templateIntent())).getStringExtra("uri");
    }

    private static RecyclerView grid(MyThumbnailActivity screen) {
        return screen.findViewById(R.id.gridView);
    }

    /**
     * findViewHolderForAdapterPosition returns null for an item that is not laid out, so callers
     * fail on a position past what is shown.
     */
    private static View item(MyThumbnailActivity screen, int position) {
        return grid(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aSavedPosterOpensTheShareScreenThatSendsIt() throws Exception {
        String poster = savePoster();
        // Home opens the Two screen on API 29 and up
        MyThumbnailActivity screen = ThumbnailActivityTest.fromHome(R.id.img_f_post, MyThumbnailActivityTwo.class);
        assertEquals(1, grid(screen).getAdapter().getItemCount());
        item(screen, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(poster, opened.getStringExtra("uri"));
        // The share screen is told it was opened with the "Gallery" way.
        assertEquals("Gallery", opened.getStringExtra("way"));

        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class, opened).setup().get();
        share.findViewById(R.id.btn_share).performClick();
        // The started activity is a chooser; the actual ACTION_SEND intent is carried inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.business.postermaker.provider", stream.getAuthority());
        // Reading the FileProvider uri back must give exactly the bytes of the saved file.
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(new File(poster).toPath()), in.readAllBytes());
        }
    }

    @Test
    public void deleteAsksFirstThenRemovesThePosterOrKeepsItOnCancel() {
        // Two posters are saved and position 0 is expected to be the newer one, so the list shows
        // the newest first.
        savePoster();
        File newest = new File(savePoster());
        MyThumbnailActivity screen = open();

        item(screen, 0).findViewById(R.id.btnDeletePoster).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel must close the dialog and leave the file and both items in place.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(newest.exists());
        assertEquals(2, grid(screen).getAdapter().getItemCount());

        item(screen, 0).findViewById(R.id.btnDeletePoster).performClick();
        // Confirming deletes the newest file and removes it from the adapter without the screen
        // being reopened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        assertFalse(newest.exists());
        assertEquals(1, grid(screen).getAdapter().getItemCount());
    }

    @Test
    public void noPosterShowsTheNoImageText() {
        MyThumbnailActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rel_text).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_image).getVisibility());
        assertEquals(0, grid(screen).getAdapter().getItemCount());
    }

    @Test
    public void onlyMorePostersThanTheAdFreeItemLimitWaitForTheAd() {
        savePoster();
        // With one poster and a limit of 1, the poster counts as ad-free and the share screen
        // starts on the click itself.
        MyApplication.getInstance().adFreeItemLimit = 1;
        MyThumbnailActivity screen = open();
        item(screen, 0).performClick();
        assertEquals(ShareImageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // With the limit at 0 the start is deferred: nothing starts on the click, and it comes
        // only once the looper runs the posted work.
        MyApplication.getInstance().adFreeItemLimit = 0;
        screen = open();
        item(screen, 0).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShareImageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
