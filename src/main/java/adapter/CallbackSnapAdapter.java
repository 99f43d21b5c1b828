/*
 * Lists titled rows of background images, each row holding an inner list whose layout and snapping
 * come from the row's gravity, with an optional progress row at the end. Callers append rows with
 * addItems and bracket a load with showLoading and hideLoading, which add and remove a trailing
 * placeholder and switch the last position's view type. Each row previews at most five images
 * through a BackgroundAdapter. In mode 1 the see-more link goes straight to
 * BackgrounImageActivity; in other modes both picks and see-more taps go to the callback set
 * through setCallback.
 */
package adapter;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.R;
import com.business.postermaker.activity.background.BackgrounImageActivity;
import com.business.postermaker.activity.model.BackgroundImage;
import com.business.postermaker.activity.model.Snap2;
import com.business.postermaker.activity.model.ThumbnailThumbFull;
import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import app.sizepicker.QuadConsumer;

import java.util.ArrayList;
import java.util.List;

public class CallbackSnapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GravitySnapHelper.SnapListener {
    /**
     * Outside mode 1 it is called with null, a row's full image list, a URL and the activity, so
     * it must be set before such a row is tapped.
     */
    private QuadConsumer<ArrayList<String>, ArrayList<BackgroundImage>, String, Activity> callback;
    private ArrayList<Object> items;
    Activity activity;
    int mode;
    /**
     * True between showLoading and hideLoading; while set, getItemViewType reports the last
     * position as the progress placeholder.
     */
    private boolean loading;

    public CallbackSnapAdapter(Activity activity, ArrayList<Object> items, int mode) {
        this.loading = false;
        this.items = items;
        this.activity = activity;
        this.mode = mode;
    }

    /** Receives the picks of rows outside mode 1. */
    public void setCallback(QuadConsumer<ArrayList<String>, ArrayList<BackgroundImage>, String, Activity> callback) {
        this.callback = callback;
    }

    public void addItems(List<Object> items) {
        this.items.addAll(items);
        // The new range starts at the old size: with 4 rows and 3 added, size becomes 7 and
        // positions 4 to 6 are reported.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void showLoading() {
        this.loading = true;
        // The flag is already set when the placeholder is appended, so the new last index is typed
        // as the progress row.
        this.items.add(new ThumbnailThumbFull());
        notifyItemInserted(this.items.size() - 1);
    }

    Object getItem(int position) {
        return this.items.get(position);
    }

    public void hideLoading() {
        this.loading = false;
        // Removes the last item when it is non-null, which after showLoading is the placeholder;
        // on an empty list index -1 is read and get throws.
        int position = this.items.size() - 1;
        if (getItem(position) != null) {
            this.items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onSnap(int position) {
        Log.d("Snapped: ", "" + position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.items == null ? 0 : this.items.size();
    }

    // While loading, the last item is the progress placeholder
    @Override
    public int getItemViewType(int position) {
        return (this.loading && position == this.items.size() - 1) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 1) {
            SnapItemHolder snapHolder = (SnapItemHolder) holder;
            Snap2 snap = (Snap2) items.get(position);

            snapHolder.snapTextView.setText(snap.getText().toUpperCase());
            // A SnapHelper cannot attach while the RecyclerView already has a fling listener, so
            // the one left by an earlier bind of this recycled holder is cleared first.
            snapHolder.recyclerView.setOnFlingListener(null);

            // START or END snaps a horizontal list to that edge and reports snaps to onSnap, which
            // only logs the position.
            if (snap.getGravity() == Gravity.START || snap.getGravity() == Gravity.END) {
                snapHolder.recyclerView.setLayoutManager(new LinearLayoutManager(snapHolder.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                new GravitySnapHelper(snap.getGravity(), false, this).attachToRecyclerView(snapHolder.recyclerView);
            } else if (snap.getGravity() == Gravity.CENTER_HORIZONTAL || snap.getGravity() == Gravity.CENTER_VERTICAL) {
                // CENTER_HORIZONTAL gives a horizontal list and CENTER_VERTICAL a vertical one,
                // both snapping the nearest item to the centre.
                snapHolder.recyclerView.setLayoutManager(new LinearLayoutManager(snapHolder.recyclerView.getContext(), snap.getGravity() == Gravity.CENTER_HORIZONTAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
                new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(snapHolder.recyclerView);

            } else if (snap.getGravity() == Gravity.CENTER) {
                snapHolder.recyclerView.setLayoutManager(new LinearLayoutManager(snapHolder.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                // CENTER pages through a horizontal list, aligning each page to the start.
                new GravityPagerSnapHelper(Gravity.START).attachToRecyclerView(snapHolder.recyclerView);

            } else {
                // Any other gravity, such as TOP or BOTTOM, uses the default vertical list with a
                // GravitySnapHelper for that gravity.
                snapHolder.recyclerView.setLayoutManager(new LinearLayoutManager(snapHolder.recyclerView.getContext()));
                new GravitySnapHelper(snap.getGravity()).attachToRecyclerView(snapHolder.recyclerView);
            }

            // The see-more link shows only with more than three images: 4 show it, 3 hide it.
            if (snap.getBackgroundImages().size() > 3) {
                snapHolder.seeMoreTextView.setVisibility(View.VISIBLE);
            } else {
                snapHolder.seeMoreTextView.setVisibility(View.GONE);
            }

            BackgroundAdapter adapter;
            // Only the first five images are previewed in the row
            ArrayList<BackgroundImage> list = new ArrayList<>();
            if (snap.getBackgroundImages().size() >= 5) {
                // With 8 images this copies indices 0 to 4.
                for (int i = 0; i < 5; i++) {
                    list.add(snap.getBackgroundImages().get(i));
                }
            } else {
                // With fewer than five images the row's own list is passed, not a copy.
                list = snap.getBackgroundImages();
            }
            if (mode == 1) {
                // The two flags tell the inner adapter whether the gravity is START, END or
                // CENTER_HORIZONTAL, and whether it is CENTER.
                adapter = new BackgroundAdapter(activity,
                        snap.getGravity() == Gravity.START || snap.getGravity() == Gravity.END || snap.getGravity() == Gravity.CENTER_HORIZONTAL, snap.getGravity() == Gravity.CENTER, list, mode);
                snapHolder.recyclerView.setAdapter(adapter);
            } else {
                adapter = new BackgroundAdapter(
                        activity, snap.getGravity() == Gravity.START || snap.getGravity() == Gravity.END || snap.getGravity() == Gravity.CENTER_HORIZONTAL, snap.getGravity() == Gravity.CENTER, list, mode);
                snapHolder.recyclerView.setAdapter(adapter);


                // Only outside mode 1 are picks from the inner list forwarded to the callback.
                adapter.setSelectionListener(new QuadConsumer<ArrayList<String>, Integer,
                        String, Activity>() {
                    @Override
                    public void apply(ArrayList<String> arrayList, Integer position, String imageUrl, Activity activity) {
                        // Only the image URL is taken from the pick. The snap's full list and
                        // this adapter's activity are sent on, and that activity must be a
                        // FragmentActivity.
                        callback.apply(null, snap.getBackgroundImages(), imageUrl, (FragmentActivity) CallbackSnapAdapter.this.activity);
                    }
                });

            }

            snapHolder.seeMoreTextView.setOnClickListener(v -> {
                // In mode 1 the activity must be a BackgrounImageActivity, or the cast throws; it
                // gets the row's full image list and its title.
                if (mode == 1) {
                    ((BackgrounImageActivity) activity).onBackgroundSelected(snap.getBackgroundImages(), snap.getText());
                } else {
                    // Other modes pass the full list and an empty URL through the callback,
                    // casting the activity to FragmentActivity.
                    callback.apply(null, snap.getBackgroundImages(), "", (FragmentActivity) activity);
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 inflates a titled row; any other type, which getItemViewType only gives as 0,
        // inflates the progress view.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_snap, parent, false);
            return new SnapItemHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.progress_view, parent, false);
            return new LoadingHolder(view);
        }
    }

    public static class SnapItemHolder extends RecyclerView.ViewHolder {
        public TextView snapTextView;
        public TextView seeMoreTextView;
        public RecyclerView recyclerView;

        public SnapItemHolder(View view) {
            super(view);
            snapTextView = view.findViewById(R.id.snapTextView);
            seeMoreTextView = view.findViewById(R.id.seeMoreTextView);
            recyclerView = view.findViewById(R.id.recyclerView);
        }
    }

    
    public class LoadingHolder extends RecyclerView.ViewHolder {
        
        public LoadingHolder(View itemView) {
            super(itemView);
        }


    }
}
