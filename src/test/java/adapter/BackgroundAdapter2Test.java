/*
 * Checks that BackgroundAdapter2 shows its selection overlay on exactly one item: position 0 at
 * first, then whichever item was clicked last. Clicks go to each holder's layout view. Before each
 * read, the list is idled and laid out at 480 by 800 so all three holders are bound.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundAdapter2Test {

    @Test
    public void marksExactlyTheLastClickedItemSelected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new BackgroundAdapter2(activity,
                new int[] {R.drawable.ratio_1, R.drawable.ratio_2, R.drawable.ratio_3}));
        activity.setContentView(list);
        assertEquals(0, selected(list));
        click(list, 2);
        assertEquals(2, selected(list));
        click(list, 1);
        assertEquals(1, selected(list));
    }

    private static void click(RecyclerView list, int position) {
        ((BackgroundAdapter2.ImageHolder) list.findViewHolderForAdapterPosition(position)).layout.performClick();
        // Idling runs any work the click posted before the next check reads the overlays.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one position whose overlay shows; fails if none or several do. */
    private static int selected(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // An exact measure and layout bind every holder; otherwise
        // findViewHolderForAdapterPosition may return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        int found = -1;
        for (int i = 0; i < 3; i++) {
            BackgroundAdapter2.ImageHolder holder =
                    (BackgroundAdapter2.ImageHolder) list.findViewHolderForAdapterPosition(i);
            if (holder.viewImage.getVisibility() == View.VISIBLE) {
                // A second visible overlay fails here, since found is no longer -1.
                assertEquals(-1, found);
                found = i;
            }
        }
        return found;
    }
}
