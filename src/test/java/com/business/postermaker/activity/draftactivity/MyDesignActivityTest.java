/*
 * Fills storage with designs by running the editor helpers from ThumbnailActivityTest, then builds
 * MyDesignActivity either directly with open or from its Home card. The tests check the grid, the
 * message in txt_dialog and the intent that a tap starts. Taps go through the grid's view holders,
 * so items must be bound before tap is called.
 */
package com.business.postermaker.activity.draftactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.MyApplication;
import com.business.postermaker.R;
import com.business.postermaker.activity.editingactivity.ThumbnailActivity;
import com.business.postermaker.activity.editingactivity.ThumbnailActivityTest;
import com.business.postermaker.activity.mainactivity.HomeTestBase;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.Design;
import viewmodel.DesignViewModel;

/** From Home: the designs the editor saved, listed and reopened in the editor. */
@RunWith(RobolectricTestRunner.class)
public class MyDesignActivityTest extends HomeTestBase {

    private static MyDesignActivity open() {
        MyDesignActivity screen = Robolectric.buildActivity(MyDesignActivity.class).setup().get();
        // Idling lets work posted during creation run before the test reads the grid.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void saveDesigns(int count) {
        for (int i = 0; i < count; i++) {
            // Each pass opens the editor on the same template and saves it, adding one design.
            ThumbnailActivityTest.save(ThumbnailActivityTest.open(ThumbnailActivityTest.templateIntent()));
        }
    }

    private static void tap(MyDesignActivity screen, int position) {
        RecyclerView grid = screen.findViewById(R.id.gridview);
        // findViewHolderForAdapterPosition only finds items that are laid out, so the position
        // must be on screen.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String message(MyDesignActivity screen) {
        return ((TextView) screen.findViewById(R.id.txt_dialog)).getText().toString();
    }

    @Test
    public void aSavedDesignOpensInTheEditorByItsPosition() {
        saveDesigns(2);
        MyDesignActivity screen = ThumbnailActivityTest.fromHome(R.id.img_y_cover, MyDesignActivity.class);
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.gridview)).getAdapter().getItemCount());
        // With designs present the instruction text is set, but its layout stays hidden.
        assertEquals(screen.getString(R.string.ins_DesignOptionsInstruction), message(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.lay_dialog).getVisibility());

        tap(screen, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), editor.getComponent().getClassName());
        // The tap passes the grid position on as the editor's position extra, the index by which
        // the editor reopens a saved design.
        assertEquals(1, editor.getIntExtra("position", -1));
        assertFalse(editor.getBooleanExtra("loadUserFrame", true));
        assertEquals("MY_TEMP", editor.getStringExtra("Temp_Type"));
    }

    @Test
    public void aDesignSavedAgainLeavesTheOthersWhereTheGridShowsThem() throws Exception {
        ThumbnailActivityTest.save(ThumbnailActivityTest.open(ThumbnailActivityTest.templateIntent()));
        // The second design is a 9:16 picked background copied into a cache file named crop, so
        // the two designs differ in ratio.
        ThumbnailActivityTest.save(ThumbnailActivityTest.openPicked(new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop")));
        MyDesignActivity screen = ThumbnailActivityTest.fromHome(R.id.img_y_cover, MyDesignActivity.class);
        List<Design> shown = new ViewModelProvider(screen).get(DesignViewModel.class).getDesigns().getValue();
        // The grid lists designs in the order they were saved.
        assertEquals(Arrays.asList("1:1", "9:16"), Arrays.asList(shown.get(0).getRatio(), shown.get(1).getRatio()));

        tap(screen, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Reopens the first design from the intent its tap started and saves it again.
        ThumbnailActivityTest.save(ThumbnailActivityTest.open(shadowOf(screen).getNextStartedActivity()));
        tap(screen, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Without the screen being rebuilt, position 1 must still open the 9:16 design: one child
        // in the poster and a height-to-width ratio near 16/9.
        FrameLayout poster = ThumbnailActivityTest.open(shadowOf(screen).getNextStartedActivity()).findViewById(R.id.poster);
        assertEquals(1, poster.getChildCount());
        assertEquals(16f / 9f, (float) poster.getHeight() / poster.getWidth(), 0.01f);
    }

    @Test
    public void noDesignShowsTheNoDesignsMessage() {
        MyDesignActivity screen = open();
        // With no saved design the no-designs message is shown and its layout is visible.
        assertEquals(screen.getString(R.string.msg_NoDesigns), message(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_dialog).getVisibility());
    }

    @Test
    public void onlyMoreDesignsThanTheAdFreeItemLimitWaitForTheAd() {
        saveDesigns(5);
        // adFreeItemLimit is set on the application instance before the screen is built.
        MyApplication.getInstance().adFreeItemLimit = 5;
        MyDesignActivity screen = open();
        assertEquals("", message(screen));
        tap(screen, 0);
        // With five designs and a limit of five, the tap starts the editor at once.
        assertEquals(ThumbnailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        MyApplication.getInstance().adFreeItemLimit = 4;
        screen = open();
        tap(screen, 0);
        // With a limit of four the tap starts nothing right away; the editor is started only after
        // the main looper runs its pending work.
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ThumbnailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
