package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.business.postermaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The subscription screen against the unpaid billing stand-in (J4). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {

    @Test
    public void restoreFindsNoPurchaseAndLeavesTheAdsOn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PurchaseFragment fragment = PurchaseFragment.newInstance();
        fragment.show(activity.getSupportFragmentManager(), "INAPP_DIALOG");
        shadowOf(Looper.getMainLooper()).idle();
        View root = fragment.getDialog().getWindow().getDecorView();
        root.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasText(root, "Oops, No purchase found."));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isAdsDisabled", true));
        assertEquals(View.GONE, root.findViewById(R.id.rl_manage).getVisibility());
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
