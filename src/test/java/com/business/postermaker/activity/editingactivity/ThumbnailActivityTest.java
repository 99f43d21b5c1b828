/*
 * Drives ThumbnailActivity with native graphics, so saved bitmaps have real pixels to compare. Its
 * public helpers build the editor from an intent, reach screens from Home and press save, and
 * MyDesignActivityTest reuses them to create designs. The tests check the poster frame's shape and
 * children, the saved image's pixels against the source images, and the design list that
 * DesignViewModel reads back, including when the picked picture vanishes before saving.
 */
package com.business.postermaker.activity.editingactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.business.postermaker.R;
import com.business.postermaker.activity.mainactivity.HomeTestBase;
import com.business.postermaker.activity.mainactivity.MainActivity;
import com.business.postermaker.activity.model.Sticker_info;
import com.business.postermaker.activity.model.ThumbnailCo;
import com.business.postermaker.activity.saveactivity.ShareImageActivity;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import model.Design;
import viewmodel.DesignViewModel;
import viewmodel.ThumbnailViewModel;

/** The editor shows a poster in its frame and saves it as an image and as a design. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThumbnailActivityTest extends HomeTestBase {
    /**
     * A relative path, resolved against the working directory the tests run in.
     */
    private static final File DATA = new File("stubs/server/data/files/template");

    private static String path(String name) {
        return new File(DATA, name).getAbsolutePath();
    }

    /** The extras MainActivity opens a downloaded template with (the server's template 1). */
    public static Intent templateIntent() {
        // Sticker boxes are fractions of the poster: the first spans 0.1 to 0.4 on both axes with
        // its centre at 0.25, the second 0.6 to 0.9 with its centre at 0.75.
        String json = "{\"ratio\":\"1:1\",\"back_image\":\"" + path("back/square_navy.png") + "\",\"sticker_info\":["
                + "{\"st_image\":\"" + path("sticker/circle_red.png") + "\",\"x\":0.1,\"y\":0.1,\"width\":0.3,\"height\":0.3},"
                + "{\"st_image\":\"" + path("sticker/square_green.png") + "\",\"x\":0.6,\"y\":0.6,\"width\":0.3,\"height\":0.3}]}";
        // These are the extras ThumbCatActivityTest expects on the editor intent for a free
        // template.
        return new Intent().putExtra("template", json).putExtra("profile", "Background").putExtra("cat_id", 1)
                .putExtra("loadUserFrame", false).putExtra("ratio", "1:1").putExtra("sizeposition", "1:1")
                .putExtra("Temp_Type", "MY_TEMP");
    }

    public static ThumbnailActivity open(Intent intent) {
        // setClass lets an intent captured from another screen, or an empty one, be built as the
        // editor.
        intent.setClass(RuntimeEnvironment.getApplication(), ThumbnailActivity.class);
        ThumbnailActivity editor = Robolectric.buildActivity(ThumbnailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** Taps the Home card and builds the screen it starts with its intent. */
    public static <T extends Activity> T fromHome(int card, Class<T> screen) {
        MainActivity home = home();
        home.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Checks that the card started the expected screen before building it from the same
        // intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /** Saves the poster and returns the share screen's intent. */
    public static Intent save(ThumbnailActivity editor) {
        // Advances the main looper 5 ms so tasks posted with a short delay run before the save
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        editor.findViewById(R.id.btn_save).performClick();
        // The share screen is read right after the click with no idling, so the save is expected
        // to start it within the click.
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        return share;
    }

    private static int colour(String file) {
        Bitmap image = BitmapFactory.decodeFile(file);
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    private static int pixel(Bitmap image, float x, float y) {
        // Fractions map to pixels by truncation: x = 0.25 on a 1080 px wide image gives column
        // 270; x and y must stay below 1 to fall inside the image.
        return image.getPixel((int) (image.getWidth() * x), (int) (image.getHeight() * y));
    }

    private static List<Design> designs(ThumbnailActivity editor) {
        DesignViewModel model = new DesignViewModel(editor);
        // The value is read right after refreshDesigns, so the list must already be set when that
        // call returns.
        model.refreshDesigns();
        return model.getDesigns().getValue();
    }

    @Test
    public void aTemplateFromHomeIsShownThenSavedAsImageAndDesign() throws Exception {
        MainActivity home = homeWithTemplates();
        grid(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        ThumbnailActivity editor = open(shadowOf(home).getNextStartedActivity());
        FrameLayout poster = editor.findViewById(R.id.poster);
        // A 1:1 template gives a square frame holding three views, the background and the two
        // stickers.
        assertEquals(poster.getWidth(), poster.getHeight());
        assertEquals(3, poster.getChildCount());

        Intent share = save(editor);
        assertEquals("Editor", share.getStringExtra("way"));
        File image = new File(share.getStringExtra("uri"));
        // The image is written to the posters folder and matches the frame's width.
        assertEquals(ThumbnailViewModel.getPostersFolder(editor), image.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(image.getPath());
        assertEquals(poster.getWidth(), saved.getWidth());
        // the newest Business template, 3: its back image, and a sticker centred at each box's centre
        ThumbnailCo template = new Gson().fromJson(editor.getIntent().getStringExtra("template"), ThumbnailCo.class);
        assertEquals(colour(template.getBack_image()), pixel(saved, 0.5f, 0.5f));
        for (Sticker_info sticker : template.getSticker_info()) {
            // The saved pixel at a box's centre, x + width / 2, for example 0.1 + 0.3 / 2 = 0.25,
            // must match that sticker's colour.
            assertEquals(colour(sticker.getSt_image()), pixel(saved, sticker.getX() + sticker.getWidth() / 2,
                    sticker.getY() + sticker.getHeight() / 2));
        }

        List<Design> designs = designs(editor);
        assertEquals(1, designs.size());
        assertEquals("1:1", designs.get(0).getRatio());
        // The design keeps the template JSON it was opened with, unchanged.
        assertEquals(editor.getIntent().getStringExtra("template"), designs.get(0).getTemplate());
        assertTrue(new File(designs.get(0).getPreview()).exists());
    }

    /** A picked background, as BackgrounImageActivity hands it on: a crop in the cache. */
    public static ThumbnailActivity openPicked(File crop) throws Exception {
        // Files.copy with no options fails if the target exists, so each call needs a crop path
        // that is not yet present.
        Files.copy(new File(path("back/story_purple.png")).toPath(), crop.toPath());
        return open(new Intent().putExtra("ratio", "9:16").putExtra("loadUserFrame", true)
                .putExtra("profile", Uri.fromFile(crop).toString()).putExtra("hex", ""));
    }

    @Test
    public void savedDesignsReopenByPositionInTheOrderSaved() throws Exception {
        save(open(templateIntent()));
        File crop = new File(RuntimeEnvironment.getApplication().getCacheDir(), "SampleCropImage");
        save(openPicked(crop));
        // The crop is removed after saving, so reopening shows that the design does not need the
        // original file.
        crop.delete();

        // Each open copies this base intent, so the position extra set for one does not carry over
        // to the other.
        Intent reopen = new Intent().putExtra("loadUserFrame", false).putExtra("Temp_Type", "MY_TEMP");
        ThumbnailActivity latest = open(new Intent(reopen).putExtra("position", 1));
        FrameLayout poster = latest.findViewById(R.id.poster);
        assertEquals(1, poster.getChildCount());
        assertEquals(16f / 9f, (float) poster.getHeight() / poster.getWidth(), 0.01f);
        // Saving the reopened design again gives an image whose centre matches the purple
        // background.
        assertEquals(colour(path("back/story_purple.png")), pixel(BitmapFactory.decodeFile(save(latest).getStringExtra("uri")), 0.5f, 0.5f));

        ThumbnailActivity first = open(new Intent(reopen).putExtra("position", 0));
        poster = first.findViewById(R.id.poster);
        // Position 0 is the first saved design, the square template with its two stickers.
        assertEquals(3, poster.getChildCount());
        assertEquals(poster.getWidth(), poster.getHeight());
    }

    @Test
    public void aPickedPictureGoneBeforeSaveLeavesNoPosterBehind() throws Exception {
        File crop = new File(RuntimeEnvironment.getApplication().getCacheDir(), "SampleCropImage");
        ThumbnailActivity picked = openPicked(crop);
        // Deleting the crop after opening but before saving makes the save fail.
        crop.delete();
        picked.findViewById(R.id.btn_save).performClick();
        assertEquals("The poster could not be saved.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picked).getNextStartedActivity());
        // list() returns null for a folder that does not exist, so the posters folder must exist
        // here, and it holds no file.
        assertEquals(0, ThumbnailViewModel.getPostersFolder(picked).list().length);
        assertEquals(0, designs(picked).size());
    }
}
