/*
 * RecyclerView adapter that shows each ThumbnailThumbFull in a cell, loads its post thumbnail with
 * Glide and decides whether a pro badge is shown. onBindViewHolder sets the badge visibility and
 * onItemClicked later reads it back, so that visible state chooses the ItemActionListener method
 * that fires: onItemDismissed for badged cells and onItemTagged for the others. Item ids are
 * simply positions.
 */
package app.poster.gallery;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.business.postermaker.R;
import com.business.postermaker.activity.model.ThumbnailThumbFull;

import app.sizepicker.ItemActionListener;
import request.GlideRequestOptions;

import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list reference is stored as given and not copied, so getItemCount and binding see
     * whatever the caller's list holds.
     */
    private ArrayList<ThumbnailThumbFull> thumbnails;
    private Activity activity;
    private ItemActionListener clickListener;

    String categoryName;
    int categoryId;

    public ThumbnailAdapter(int categoryId, ArrayList<ThumbnailThumbFull> thumbnails, String categoryName, Activity activity) {
        this.thumbnails = thumbnails;
        this.activity = activity;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public void setClickListener(ItemActionListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    // inflates the row layout from xml when needed
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_super_cat, parent, false);

        return new ThumbnailViewHolder(view);
    }

    // binds the thumbnail and the pro badge to each row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder thumbholder = (ThumbnailViewHolder ) holder;

        ThumbnailThumbFull thumbnail = thumbnails.get(position);

        // Requests HIGH Glide priority for these thumbnails, on top of whatever
        // GlideRequestOptions.withDefaults sets.
        GlideRequestOptions options = new GlideRequestOptions()
                .withDefaults()
                .priority(Priority.HIGH);

        Glide.with(activity)
                .load(thumbnail.getPost_thumb())
                .apply(options)
                .into(thumbholder.thumbImage);

        // The preference is read again on every bind, so a change to isAdsDisabled shows up as
        // rows are rebound.
        boolean isAdsDisabled = PreferenceManager.getDefaultSharedPreferences(activity).
                getBoolean("isAdsDisabled", false);

        // The badge is hidden when ads are disabled or the position is a multiple of 3, which
        // includes 0. With ads enabled, positions 0, 3 and 6 show no badge, while 1, 2, 4 and 5
        // show one.
        if(isAdsDisabled || position == 0 || position % 3 == 0){
            thumbholder.proBadge.setVisibility(View.GONE);
        }else{
            thumbholder.proBadge.setVisibility(View.VISIBLE);
        }

        // Each bind sets a new lambda that captures this row's holder and item, replacing the
        // listener left on a recycled view.
        thumbholder.parentLayout.setOnClickListener(v -> onItemClicked(thumbholder, thumbnail, v));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return thumbnails.size();
    }

    // stores and recycles views as they are scrolled off screen
    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout parentLayout;
        ImageView thumbImage;
        ImageView proBadge;
        ImageView deleteButton;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);

            parentLayout = itemView.findViewById(R.id.parentContsraint);
            thumbImage = itemView.findViewById(R.id.ivItem);
            proBadge = itemView.findViewById(R.id.img_pro);
            deleteButton= itemView.findViewById(R.id.imgDeletePoster);

        }
    }

    // the position serves as the stable item id
    @Override
    public  long getItemId(int position) {
        // Ids equal positions, so an item keeps its id only as long as it keeps its position in
        // the list.
        return position;
    }

    private void onItemClicked(ThumbnailViewHolder holder, ThumbnailThumbFull thumbnail, View v) {
        // Branches on the badge's current visibility, so a click follows the same rule
        // onBindViewHolder used to show or hide the badge.
        if(holder.proBadge.getVisibility() == View.VISIBLE){
            clickListener.onItemDismissed(thumbnail.getPost_id());
        }else{
            // onItemTagged is skipped when no listener is set. The category name is concatenated
            // to a string, so a null name arrives as "null".
            if (clickListener != null)
                clickListener.onItemTagged(thumbnail.getPost_id(), ""+categoryName);
        }
    }
}
