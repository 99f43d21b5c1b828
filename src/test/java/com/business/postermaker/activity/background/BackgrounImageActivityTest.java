/*
 * Drives BackgrounImageActivity under Robolectric against the in-process template server, which
 * each test starts on the API base URL's port. Every test starts at ratio 1:1 with gallery and
 * camera permission granted, then picks a background, colour or picture. It checks the uCrop
 * request's aspect ratio and what its result leads to: the editor, or with isStart, a result for
 * the caller. Server replies and image loads come on other threads, so until() repeatedly idles
 * the main looper, and rows() also waits out the first page's delay.
 */
package com.business.postermaker.activity.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.MyApplication;
import com.business.postermaker.R;
import com.business.postermaker.activity.editingactivity.ThumbnailActivity;
import com.business.postermaker.activity.mainactivity.MainActivity;
import com.business.postermaker.activity.model.ThumbBG;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import backgrounds.BackgroundViewModel;
import common.AppConstants;
import server.TemplateServer;

/** A background, a colour or a picture, cropped at the chosen ratio, opens the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgrounImageActivityTest {
    private final int port = Uri.parse(MyApplication.apiBaseUrl).getPort();

    @Before
    public void startServer() throws Exception {
        // The selected ratio is a shared static, so it is reset before each test; one test leaves
        // a named size in it.
        AppConstants.selectedRatio = "1:1";
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA);
        TemplateServer.start(port);
    }

    @After
    public void stopServer() {
        TemplateServer.stop();
    }

    @Test
    public void fromHomeABackgroundIsCroppedAtTheChosenRatioAndOpensTheEditor() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.img_f_cover).performClick();
        // Home starts the screen for a result; Robolectric only records that, so the test opens it
        // from the same intent.
        Intent start = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(BackgrounImageActivity.class.getName(), start.getComponent().getClassName());
        BackgrounImageActivity activity = open(start);
        View overlay = activity.findViewById(R.id.fragmen_container);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Choosing 16:9 hides the overlay and sets the label, and the crop request below must
        // carry that ratio.
        overlay.findViewById(R.id.size_btn03).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals("Ratio: (16:9)", text(activity, R.id.textview_rat));

        RecyclerView rows = rows(activity);
        assertEquals(2, rows.getAdapter().getItemCount());
        View cool = rows.getChildAt(0);
        assertEquals("COOL", ((TextView) cool.findViewById(R.id.snapTextView)).getText().toString());
        cool.findViewById(R.id.seeMoreTextView).performClick();
        idle();
        // See more opens the COOL category's full list, six items from the server; the fifth is
        // picked.
        RecyclerView category = activity.findViewById(R.id.frameContainerBackground).findViewById(R.id.overlay_artwork);
        assertEquals(6, category.getAdapter().getItemCount());
        category.getChildAt(4).performClick();

        Intent crop = cropRequest(activity, 16, 9);
        // The crop input must be a local file with the same pixels as the server's cool_5.png.
        Bitmap picked = decode(inputOf(crop).getPath());
        Bitmap served = decode("stubs/server/data/files/background/Cool/cool_5.png");
        assertTrue(picked.sameAs(served));

        // uCrop is not run; the test answers its request with an output URI, which must reach the
        // editor as the profile extra.
        Uri cropped = Uri.fromFile(new File(activity.getCacheDir(), "cropped.png"));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(cropped.toString(), editor.getStringExtra("profile"));
        assertEquals("16:9", editor.getStringExtra("ratio"));
        assertTrue(editor.getBooleanExtra("loadUserFrame", false));
        // A picked image rather than a colour leaves hex empty.
        assertEquals("", editor.getStringExtra("hex"));
    }

    @Test
    public void serverErrorShowsRetryWhichLoadsTheCategories() throws Exception {
        // With the server down the category request fails and the snackbar shows; restarting it
        // before Retry lets the retry load both categories.
        TemplateServer.stop();
        BackgrounImageActivity activity = open(new Intent());
        View root = activity.getWindow().getDecorView();
        until(() -> snackbarText(root) != null);
        assertEquals("Network error please try again...", snackbarText(root));
        TemplateServer.start(port);
        root.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(2, rows(activity).getAdapter().getItemCount());
    }

    @Test
    public void categoriesComeTenAtATimeWithALoadingRowUntilTheLastPage() {
        // The categories are set straight on the view model the activity shares, so the 23 here do
        // not depend on the server.
        TemplateServer.stop();
        BackgrounImageActivity activity = open(new Intent());
        StringBuilder json = new StringBuilder("{\"thumbnail_bg\":[");
        for (int i = 0; i < 23; i++) {
            json.append(i == 0 ? "" : ",").append("{\"category_id\":").append(i).append(",\"category_name\":\"c")
                    .append(i).append("\",\"category_list\":[{\"id\":1,\"image_url\":\"a.png\",\"thumb_url\":\"a.png\"}]}");
        }
        ThumbBG data = new Gson().fromJson(json.append("]}").toString(), ThumbBG.class);
        BackgroundViewModel viewModel = new ViewModelProvider(activity).get(BackgroundViewModel.class);
        ((MutableLiveData<ThumbBG>) viewModel.getThumbnailData()).setValue(data);
        RecyclerView rows = rows(activity);
        // The first page is already shown when the observer is added, so only two pages are
        // recorded. The second adds 10 rows at 10 and a loading row at 20. The third adds 3 rows
        // at 20.
        List<Integer> inserted = new ArrayList<>();
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start);
                inserted.add(count);
            }
        });
        // The pages hold 11, 21, then 23 items: 10 categories plus a loading row, 20 plus one,
        // then all 23 alone.
        for (int count : new int[] {11, 21, 23}) {
            RecyclerView.Adapter<?> adapter = rows.getAdapter();
            assertEquals(count, adapter.getItemCount());
            // The loading row (type 0) ends every page but the last.
            assertEquals(count == 23 ? 1 : 0, adapter.getItemViewType(count - 1));
            // Scrolled to the end, the list asks for the next page, which comes 1.5 s later.
            rows.scrollToPosition(count - 1);
            idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            if (count < 23) {
                // The position that held the loading row now holds the next category, in upper
                // case; after 11 items, position 10 shows C10.
                RecyclerView.ViewHolder next = rows.findViewHolderForAdapterPosition(count - 1);
                assertEquals("C" + (count - 1), ((TextView) next.itemView.findViewById(R.id.snapTextView)).getText());
            }
        }
        assertEquals(23, rows.getAdapter().getItemCount());
        // Each page announces its rows where they go, then the loading row after them.
        assertEquals(List.of(10, 10, 20, 1, 20, 3), inserted);
        // 41 categories at 10 a page give 4.1, which counts as 5 pages.
        assertEquals(5, activity.computePageCount(41 / 10.0));
    }

    @Test
    public void aNamedSizeCropsAtItsReducedRatioAndBackThenClosesTheOverlay() {
        BackgrounImageActivity activity = open(new Intent());
        View overlay = activity.findViewById(R.id.fragmen_container);
        overlay.findViewById(R.id.size_btn5).performClick();
        // A named size stores its reduced ratio, then its pixel size, joined by colons.
        assertEquals("9:16:1080:1920", AppConstants.selectedRatio);
        assertEquals("Size:1080 x 1920", text(activity, R.id.textview_rat));
        activity.findViewById(R.id.textview_rat).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Back with the overlay open closes only the overlay.
        activity.onBackPressed();
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(activity.isFinishing());
        pickColour(activity);
        // The crop uses the reduced 9:16, not the pixel size.
        cropRequest(activity, 9, 16);
    }

    @Test
    public void startedWithIsStartItReturnsTheCroppedImage() {
        // With isStart the ratio comes from the intent, so the overlay and ratio label stay
        // hidden.
        BackgrounImageActivity activity = open(new Intent().putExtra("isStart", true).putExtra("ratio", "3:4"));
        assertEquals(View.GONE, activity.findViewById(R.id.fragmen_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.textview_rat).getVisibility());
        RecyclerView row = rows(activity).getChildAt(1).findViewById(R.id.recyclerView);
        row.getChildAt(0).findViewById(R.id.imageView).performClick();
        Intent crop = cropRequest(activity, 3, 4);

        Uri cropped = Uri.fromFile(new File(activity.getCacheDir(), "cropped.png"));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        until(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(cropped.toString(), shadow.getResultIntent().getStringExtra("profile"));
        assertEquals("3:4", shadow.getResultIntent().getStringExtra("ratio"));
        assertTrue(shadow.getResultIntent().getBooleanExtra("loadUserFrame", false));
        // In this mode the cropped image goes back as the result and no editor is started.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void aRatioThatIsNotNumericStartsNoCrop() {
        // A ratio of wide has no numbers to crop at, so after a colour is picked nothing starts
        // and the screen stays open.
        BackgrounImageActivity activity = open(new Intent().putExtra("isStart", true).putExtra("ratio", "wide"));
        pickColour(activity);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theColourBecomesA720By1280ImageThatIsCropped() {
        BackgrounImageActivity activity = open(new Intent());
        pickColour(activity);
        Intent crop = cropRequest(activity, 1, 1);
        File file = new File(activity.getFilesDir(), "bg/tempcolor.png");
        assertEquals(Uri.fromFile(file), inputOf(crop));
        Bitmap image = decode(file.getPath());
        assertEquals(720, image.getWidth());
        assertEquals(1280, image.getHeight());
        // The centre pixel of the 720 by 1280 image is read; each colour channel must lie within 3
        // of its expected value.
        int pixel = image.getPixel(360, 640);
        int[] want = {0x41, 0x49, 0xb6};
        int[] got = {(pixel >> 16) & 0xff, (pixel >> 8) & 0xff, pixel & 0xff};
        for (int i = 0; i < 3; i++) {
            assertTrue(Math.abs(want[i] - got[i]) <= 3);
        }
    }

    @Test
    public void galleryAndCameraPicturesAreCroppedTheSameWay() {
        BackgrounImageActivity activity = open(new Intent());
        activity.findViewById(R.id.btnGalleryPicker).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9072, gallery.requestCode);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture, inputOf(cropRequest(activity, 1, 1)));

        activity.findViewById(R.id.btnTakePicture).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9062, camera.requestCode);
        // The camera writes to the URI the activity put in EXTRA_OUTPUT, so its result carries no
        // data; that URI must become the crop input.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(photo, inputOf(cropRequest(activity, 1, 1)));
    }

    private static BackgrounImageActivity open(Intent intent) {
        // setClass fills in the component, so an empty intent opens this screen too.
        intent.setClass(MyApplication.getInstance(), BackgrounImageActivity.class);
        BackgrounImageActivity activity = Robolectric.buildActivity(BackgrounImageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The category rows, once the first page is shown (it comes 1.5 s after the categories). */
    private static RecyclerView rows(Activity activity) {
        RecyclerView rows = activity.findViewById(R.id.background_recyclerview);
        until(() -> rows.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return rows;
    }

    private static void pickColour(Activity activity) {
        activity.findViewById(R.id.btnColorPicker).performClick();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The crop request, checked for uCrop's screen, its request code and its aspect ratio. */
    private static Intent cropRequest(Activity activity, float x, float y) {
        until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Each start is also queued as a plain started activity. Draining that queue keeps later
        // getNextStartedActivity calls from returning the crop request.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // The same starts, without their request codes.
        }
        assertEquals(UCrop.REQUEST_CROP, request.requestCode);
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        // The ratio extras are floats compared exactly; an absent extra reads as 0 and fails.
        assertEquals(x, request.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(y, request.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        assertNotNull(request.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
        return request.intent;
    }

    private static Bitmap decode(String path) {
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static Uri inputOf(Intent crop) {
        return crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String snackbarText(View root) {
        TextView text = root.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the server and Glide answer on their threads). */
    private static void until(BooleanSupplier condition) {
        // At most 1000 rounds of idling plus 10 ms of real sleep, giving other threads time to
        // post; the assert fails if the condition never held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
