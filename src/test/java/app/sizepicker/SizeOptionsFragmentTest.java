/*
 * Tests the size picker from two sides. The data-bound grid layout gives every button a
 * width:height tag and an image tile. SizeOptionsFragment reports a clicked button's tag to its
 * host activity. Host records each callback with its kind and size, in click order.
 */
package app.sizepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.binding.SizeRatioBinding;

import com.business.postermaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SizeOptionsFragmentTest {

    /** A screen that hosts the size picker, as the background screen does. */
    public static class Host extends FragmentActivity implements SizeOptionsListener {
        final List<String> chosen = new ArrayList<>();

        @Override public void onStandardSizeClicked(String name) { chosen.add("standard " + name); }
        @Override public void onOtherSizeClicked(String name) { chosen.add("other " + name); }
    }

    @Test
    public void bindingGivesEachImageItsTileAndEachButtonItsSize() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Inflated with attach false, so the FrameLayout only supplies layout params and gets no
        // child.
        SizeRatioBinding binding = DataBindingUtil.inflate(LayoutInflater.from(host),
                R.layout.size_options_grid, new FrameLayout(host), false);
        ViewGroup root = (ViewGroup) binding.getRoot();
        List<View> buttons = new ArrayList<>();
        collectButtons(root, buttons);
        // Every view with both an id and a tag counts as a button; the layout holds 59 of them.
        assertEquals(59, buttons.size());
        for (View button : buttons) {
            assertTrue(String.valueOf(button.getTag()).matches("\\d+:\\d+"));
            assertNotNull(((ViewGroup) button).getChildAt(0).getBackground());
        }
        assertTile(root, R.id.size_btn01, R.drawable.ratio_1, "1:1");
        assertTile(root, R.id.size_btnwattpad, R.drawable.w_tta, "512:800");
        assertTile(root, R.id.size_btn1, R.drawable.fb_1, "940:788");
        assertTile(root, R.id.size_btn39, R.drawable.google_2, "728:90");
        assertTile(root, R.id.size_btn52, R.drawable.info_4, "1200:2400");
    }

    @Test
    public void clickPassesTheButtonsSizeToTheHost() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        // commitNow creates the fragment's view synchronously, so its buttons can be found by id
        // at once.
        host.getSupportFragmentManager().beginTransaction()
                .add(container.getId(), new SizeOptionsFragment(), "size_frgm").commitNow();
        container.findViewById(R.id.size_btn03).performClick();
        container.findViewById(R.id.size_btn11).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // size_btn03 reaches onStandardSizeClicked with 16:9; size_btn11 reaches
        // onOtherSizeClicked with 2560:1440.
        assertEquals(List.of("standard 16:9", "other 2560:1440"), host.chosen);
    }

    private static void collectButtons(ViewGroup group, List<View> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A view with an id and a tag is taken as a button and not searched further. Other
            // groups are searched recursively.
            if (child.getId() != View.NO_ID && child.getTag() != null) {
                out.add(child);
            } else if (child instanceof ViewGroup) {
                collectButtons((ViewGroup) child, out);
            }
        }
    }

    private static void assertTile(View root, int buttonId, int drawableId, String size) {
        ViewGroup button = root.findViewById(buttonId);
        assertEquals(size, button.getTag());
        // Drawables are compared by constant state because each getDrawable call returns a new
        // object.
        assertEquals(AppCompatResources.getDrawable(root.getContext(), drawableId).getConstantState(),
                button.getChildAt(0).getBackground().getConstantState());
    }
}
