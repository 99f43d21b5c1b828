/*
 * Lists titled rows of sticker images, each shown as a horizontal strip that previews up to five
 * images through a StickerAdapter; a null entry in the item list is drawn as a progress row. Each
 * row's tone is derived from its title and passed both to the strip and to the see-more action. In
 * mode 1 see-more opens the full list in BackgrounImageActivity; in other modes it goes to
 * StickerActivity.showStickers along with the tone.
 */
package adapter;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.R;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.business.postermaker.activity.background.BackgrounImageActivity;
import com.business.postermaker.activity.model.BackgroundImage;
import com.business.postermaker.activity.model.Snap2;
import com.business.postermaker.activity.stickeractivity.StickerActivity;

import java.util.ArrayList;

public class SnapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GravitySnapHelper.SnapListener {

    private ArrayList<Object> items;
    Activity activity;
    int mode;

    public SnapAdapter(Activity activity, ArrayList<Object> items, int mode) {
        this.items = items;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSnap(int position) {
        Log.d("Snapped: ", "" + position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null item marks the progress row (type 0); any other item must be a Snap2, since
        // binding casts it.
        return items.get(position) == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 1) {
            SnapHolder snapHolder = (SnapHolder) holder;
            Snap2 snap = (Snap2) items.get(position);

            snapHolder.snapTextView.setText(snap.getText().toUpperCase());
            // Clears any fling listener left on the inner list by an earlier bind of this recycled
            // holder.
            snapHolder.recyclerView.setOnFlingListener(null);

            // The check runs on the upper-cased title, so any casing of white gives the tone
            // white; every other title gives colored.
            String tone = "colored";
            if (snap.getText().toUpperCase().contains("WHITE")) {
                tone = "white";
            }

            // Every row is a horizontal, non-reversed strip whatever its gravity; gravity only
            // sets the adapter flags below.
            snapHolder.recyclerView.setLayoutManager(new LinearLayoutManager(snapHolder.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

            // See-more shows only with more than three images: 4 show it, 3 hide it.
            if (snap.getBackgroundImages().size() > 3) {
                snapHolder.seeMoreTextView.setVisibility(View.VISIBLE);
            } else {
                snapHolder.seeMoreTextView.setVisibility(View.GONE);
            }

            StickerAdapter adapter;

            // Only the first five images are previewed in the row
            if (mode == 1) {
                ArrayList<BackgroundImage> list = new ArrayList<>();
                // With 5 or more images the first five are copied; with fewer, the row's own list
                // is passed, not a copy.
                if (snap.getBackgroundImages().size() >= 5) {
                    for (int i = 0; i < 5; i++) {
                        list.add(snap.getBackgroundImages().get(i));
                    }
                } else {
                    list = snap.getBackgroundImages();
                }
                // The flags say whether gravity is START, END or CENTER_HORIZONTAL and whether it
                // is CENTER; tone and mode pass through unchanged.
                adapter = new StickerAdapter(activity,
                        snap.getGravity() == Gravity.START || snap.getGravity() == Gravity.END || snap.getGravity() == Gravity.CENTER_HORIZONTAL, snap.getGravity() == Gravity.CENTER, list, tone, mode);
            } else {
                ArrayList<BackgroundImage> list = new ArrayList<>();
                if (snap.getBackgroundImages().size() >= 5) {
                    for (int i = 0; i < 5; i++) {
                        list.add(snap.getBackgroundImages().get(i));
                    }
                } else {
                    list = snap.getBackgroundImages();
                }
                adapter = new StickerAdapter(
                        activity, snap.getGravity() == Gravity.START || snap.getGravity() == Gravity.END || snap.getGravity() == Gravity.CENTER_HORIZONTAL, snap.getGravity() == Gravity.CENTER, list, tone, mode);
            }
            snapHolder.recyclerView.setAdapter(adapter);



            // The lambda needs an effectively final value, and tone may be reassigned above, so it
            // is copied here.
            String finalTone = tone;
            snapHolder.seeMoreTextView.setOnClickListener(v -> {
                // The activity must be a BackgrounImageActivity in mode 1 and a StickerActivity
                // otherwise, or the cast throws; both receive the row's full list, not the
                // preview.
                if (mode == 1) {
                    ((BackgrounImageActivity) activity).onBackgroundSelected(snap.getBackgroundImages(), snap.getText());
                } else {
                    ((StickerActivity) activity).showStickers(snap.getBackgroundImages(), finalTone);
                }
            });

        }
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 inflates a titled row; type 0 inflates the progress view.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_snap, parent, false);
            return new SnapHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.progress_view, parent, false);
            return new ProgressHolder(view);
        }
    }

    public class ProgressHolder extends RecyclerView.ViewHolder {
        public ProgressHolder(View v) {
            super(v);
        }
    }

    public static class SnapHolder extends RecyclerView.ViewHolder {
        public TextView snapTextView;
        public TextView seeMoreTextView;
        public RecyclerView recyclerView;

        public SnapHolder(View view) {
            super(view);
            snapTextView = view.findViewById(R.id.snapTextView);
            seeMoreTextView = view.findViewById(R.id.seeMoreTextView);
            recyclerView = view.findViewById(R.id.recyclerView);
        }
    }
}
