package common;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.business.postermaker.MyApplication;
import com.business.postermaker.R;

/**
 * What the screens share: the template server's addresses, from the base_url setting; the ratio the
 * size picker chose; the second "ads off" preference key; the loading dialog.
 */
public class AppConstants {
    /** The template server's base, such as http://localhost:18089/ (the base_url setting). */
    public static final String BASE_URL = MyApplication.getInstance().getString(R.string.base_url);
    /** Where the template server keeps the templates' stickers; a sticker's name follows it. */
    public static final String STICKER_BASE_URL = BASE_URL + "template/sticker/";

    /**
     * The last ratio the size picker chose, "w:h", or for a size in pixels the reduced ratio and
     * the size, "w:h:W:H". Crops read the first two parts.
     */
    public static String selectedRatio = "1:1";

    /**
     * Read next to isAdsDisabled: no ads while either is true. Purchases and restores write it, as
     * "removeWatermark", together with isAdsDisabled.
     */
    public static final String PURCHASED_KEY = "removeWatermark";
    public static final String PREF_NO_ADS = PURCHASED_KEY;
    public static final String premiumKey = PURCHASED_KEY;
    public static final String ADS_FLAG_KEY = PURCHASED_KEY;
    public static final String PREF_ADS_DISABLED = PURCHASED_KEY;

    /** The corner radius of a sticker's thumbnail, in pixels (8dp). */
    public static int getCornerRadius() {
        return Math.round(8 * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A dialog that shows the message and a spinner and can't be cancelled; not shown yet. */
    public static AlertDialog createLoadingDialog(Activity activity, String message) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setView(new ProgressBar(activity))
                .setCancelable(false)
                .create();
    }

    /** Whether the activity can still take UI work: it exists and is neither finishing nor gone. */
    public static boolean isActivityAvailable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
