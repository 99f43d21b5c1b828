package com.business.postermaker.activity.draftactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.MyApplication;
import com.business.postermaker.R;
import com.business.postermaker.activity.editingactivity.ThumbnailActivity;
import com.business.postermaker.activity.editingactivity.ThumbnailActivityTest;
import com.business.postermaker.activity.mainactivity.HomeTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J8, from Home: the designs the editor saved, listed and reopened in the editor. */
@RunWith(RobolectricTestRunner.class)
public class MyDesignActivityTest extends HomeTestBase {

    private static MyDesignActivity open() {
        MyDesignActivity screen = Robolectric.buildActivity(MyDesignActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void saveDesigns(int count) {
        for (int i = 0; i < count; i++) {
            ThumbnailActivityTest.save(ThumbnailActivityTest.open(ThumbnailActivityTest.templateIntent()));
        }
    }

    private static void tap(MyDesignActivity screen, int position) {
        RecyclerView grid = screen.findViewById(R.id.gridview);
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
        assertEquals(screen.getString(R.string.ins_DesignOptionsInstruction), message(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.lay_dialog).getVisibility());

        tap(screen, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(1, editor.getIntExtra("position", -1));
        assertFalse(editor.getBooleanExtra("loadUserFrame", true));
        assertEquals("MY_TEMP", editor.getStringExtra("Temp_Type"));
    }

    @Test
    public void noDesignShowsTheNoDesignsMessage() {
        MyDesignActivity screen = open();
        assertEquals(screen.getString(R.string.msg_NoDesigns), message(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_dialog).getVisibility());
    }

    @Test
    public void onlyMoreDesignsThanMaxRetryCountWaitForTheAd() {
        saveDesigns(5);
        MyApplication.getInstance().maxRetryCount = 5;
        MyDesignActivity screen = open();
        assertEquals("", message(screen));
        tap(screen, 0);
        assertEquals(ThumbnailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        MyApplication.getInstance().maxRetryCount = 4;
        screen = open();
        tap(screen, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ThumbnailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
