/*
 * Turns a mixed list into the category screen's views: a Snap1 becomes a row holding a horizontal
 * list of templates, a null becomes the loading footer, and any other object an empty frame. The
 * activity adds pages with addItems and brackets each load with addLoadingFooter and
 * removeLoadingFooter. The list passed in is kept, not copied, so changes made to it elsewhere
 * need their own notify calls.
 */
package com.business.postermaker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.R;
import com.business.postermaker.activity.categoryactivity.ThumbCatActivity;
import com.business.postermaker.activity.model.Snap1;

import java.util.ArrayList;

import app.sizepicker.ItemActionListener;

/**
 * The rows of ThumbCatActivity: a category (Snap1) with its name, "see all" and its templates in a
 * row; an "Ads" marker, the slot of an ad (the ads stand-in fills none, so it stays empty); and the
 * loading footer (a null entry) while more rows are to come.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes from getItemViewType; onCreateViewHolder picks the layout by them.
     */
    private static final int ROW = 0;
    private static final int AD = 1;
    private static final int FOOTER = 2;

    private final ThumbCatActivity activity;
    private final ArrayList<Object> items;

    public ThumbnailAdapter(ThumbCatActivity activity, ArrayList<Object> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * A free template is fetched (after the storage permission) and opened; a PRO one shows the
     * purchase screen.
     */
    public static ItemActionListener templateClicks(ThumbCatActivity activity, int catId) {
        // onItemDismissed carries the PRO case and onItemTagged the free one; the name argument is
        // not used.
        return new ItemActionListener() {
            @Override
            public void onItemDismissed(int postId) {
                activity.showInAppDialog();
            }

            @Override
            public void onItemTagged(int postId, String name) {
                // catId comes from the row, as the callback gives only the template's id.
                activity.retryPermissionFetch(postId, catId);
            }
        };
    }

    public void addItems(ArrayList<Object> more) {
        // The old size is the first new position: with 5 items and 3 added, positions 5 to 7 are
        // announced.
        int start = items.size();
        items.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    public void addLoadingFooter() {
        // removeLoadingFooter takes away one null from the end, so adding the footer twice leaves
        // one behind.
        items.add(null);
        notifyItemInserted(items.size() - 1);
    }

    public void removeLoadingFooter() {
        // Does nothing on an empty list or when the last item isn't the footer, so a second call
        // is harmless.
        int last = items.size() - 1;
        if (last >= 0 && items.get(last) == null) {
            items.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Null is tested first, since null instanceof Snap1 is false and the footer would
        // otherwise be typed as an ad.
        return item == null ? FOOTER : item instanceof Snap1 ? ROW : AD;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ROW) {
            return new RowHolder(inflater.inflate(R.layout.adapter_snap, parent, false));
        }
        // An ad gets a bare FrameLayout with nothing bound, so its slot shows empty.
        View view = viewType == FOOTER ? inflater.inflate(R.layout.progress_view, parent, false)
                : new FrameLayout(parent.getContext());
        // An anonymous holder is enough, as nothing is bound to footers or ads.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer and ad holders have no data to bind.
        if (!(holder instanceof RowHolder)) {
            return;
        }
        RowHolder row = (RowHolder) holder;
        Snap1 snap = (Snap1) items.get(position);
        row.title.setText(snap.getText());
        // The listener captures this row's snap, so a recycled holder gets the new row's category
        // on rebind.
        row.seeAll.setOnClickListener(v ->
                activity.showCategoryFragment(snap.getPosterThumbFulls(), snap.getCatId(), snap.getText(), "category"));
        row.list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The fully qualified name keeps the inner template adapter apart from this class of the
        // same name.
        app.poster.gallery.ThumbnailAdapter templates = new app.poster.gallery.ThumbnailAdapter(
                snap.getCatId(), snap.getPosterThumbFulls(), snap.getText(), activity);
        // Clicks inside the row report the row's category id alongside the template's id.
        templates.setClickListener(templateClicks(activity, snap.getCatId()));
        row.list.setAdapter(templates);
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView seeAll;
        final RecyclerView list;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.snapTextView);
            seeAll = view.findViewById(R.id.seeMoreTextView);
            list = view.findViewById(R.id.recyclerView);
            // A template takes the row's width in the Home grid; here several share a row.
            list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View child) {
                    // Runs on each attach, recycled children too, so the fixed width wins over
                    // what the inner adapter's layout set.
                    child.getLayoutParams().width = child.getResources().getDimensionPixelSize(R.dimen.template_row_item_width);
                }

                @Override
                public void onChildViewDetachedFromWindow(View child) {
                }
            });
        }
    }
}
