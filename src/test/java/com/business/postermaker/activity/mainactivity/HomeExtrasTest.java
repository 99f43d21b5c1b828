/*
 * Drives Home's secondary actions under Robolectric: each click is followed by idling the main
 * looper, and the intent Home starts is then read back from its shadow. Because Robolectric never
 * launches the started screens itself, the test builds the privacy screen from the captured intent
 * and feeds results back with receiveResult, so the camera and gallery paths go on into uCrop and
 * then the editor. The second test shows that the promo cards follow the isAdsDisabled preference
 * both on resume and at creation.
 */
package com.business.postermaker.activity.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.business.postermaker.R;
import com.business.postermaker.activity.PrivacyPolicyActivity;
import com.business.postermaker.activity.editingactivity.ThumbnailActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Home's info dialog, privacy policy, store links, photo cards, and the promo cards' rule. */
@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest extends HomeTestBase {
    /**
     * These cards are all shown while ads are on and all hidden once the isAdsDisabled preference
     * is true; img_g_cover is also the card that opens the store link.
     */
    private static final int[] PROMO_CARDS = {R.id.img_g_cover, R.id.img_t_cover, R.id.img_ad_business, R.id.img_ad_broch, R.id.img_ad_logo};

    /**
     * Idling after the click lets work that Home posts run before the check. The
     * next-started-for-result entry is taken off the shadow's queue, so a second call sees the
     * following start; if nothing was started for a result the caller's .intent fails with a null.
     */
    private static ShadowActivity.IntentForResult click(MainActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivityForResult();
    }

    @Test
    public void infoDialogPrivacyPolicyStoreLinkAndAPhotoCardToTheEditor() throws Exception {
        MainActivity home = home();
        // The tutorial button opens a dialog whose title reads "Permissions", and its ok button
        // must dismiss it.
        home.findViewById(R.id.tutorial).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Permissions", ((TextView) info.findViewById(R.id.txtTitle)).getText().toString());
        info.findViewById(R.id.ok).performClick();
        assertFalse(info.isShowing());

        Intent privacy = click(home, R.id.ic_privacy).intent;
        // The policy screen is built from the exact intent Home sent, so any extras Home put on it
        // reach the screen.
        Activity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        assertNotNull(findText(policy.getWindow().getDecorView(), policy.getString(R.string.privacy_policy)));

        Intent store = click(home, R.id.img_g_cover).intent;
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.studio.four", store.getDataString());

        // the camera card: a picture into cameraFile through the FileProvider, then its crop
        ShadowActivity.IntentForResult camera = click(home, R.id.img_l_cover);
        // The camera card pins request code 905 and the gallery card 907; onActivityResult tells
        // the answers apart by these codes.
        assertEquals(905, camera.requestCode);
        Uri taken = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.business.postermaker.provider", taken.getAuthority());
        // A null data intent is enough for the camera, because the picture goes to the
        // EXTRA_OUTPUT uri that Home supplied.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The crop must start from the same FileProvider uri the camera was told to write, or the
        // taken picture would be lost.
        assertEquals(taken, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        // the gallery card: a picked picture, its crop, then the editor with it as background
        ShadowActivity.IntentForResult gallery = click(home, R.id.img_b_cover);
        assertEquals(907, gallery.requestCode);
        // Any content uri will do, since the test only checks that the same uri is handed on to
        // uCrop as its input.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(picked, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // uCrop's screen answers with the cropped picture's uri
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // The editor is started from work that runs after the crop result, so the looper is idled
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(cropped.toString(), editor.getStringExtra("profile"));
        // the picture's own width:height (Robolectric's MediaStore reads every picture as 100 x 100)
        assertEquals("100:100", editor.getStringExtra("ratio"));
        // These extras are what the editor reads to load the cropped picture as the user's own
        // frame.
        assertTrue(editor.getBooleanExtra("loadUserFrame", false));
        assertEquals("", editor.getStringExtra("hex"));
        // Whichever dialog was shown last must be closed by the time the editor opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thePromoCardsAreHiddenOnceAdsAreDisabled() {
        // A controller is kept here, rather than using home(), so the same activity can be paused
        // and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        for (int id : PROMO_CARDS) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        // a purchase made elsewhere is seen on coming back
        controller.pause();
        // commit() writes synchronously, so the flag is stored before resume reads it.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("isAdsDisabled", true).commit();
        controller.resume();
        for (int id : PROMO_CARDS) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }
        // and at the start
        MainActivity next = home();
        for (int id : PROMO_CARDS) {
            assertEquals(View.GONE, next.findViewById(id).getVisibility());
        }
    }
}
