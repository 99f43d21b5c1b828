/*
 * Shows a grid or pager of background thumbnails fetched from the server and hands the full-size
 * image URL of a tapped item to the host. Each bind builds two URLs from the same item under the
 * server's background folder. The thumbnail URL is loaded into the row through ThumbnailLoader,
 * and the full image URL is kept for the click. When mode is 1 the click goes straight to the
 * hosting activity; otherwise it goes to the selection listener, so in those modes that listener
 * must be set before any tap.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.R;
import com.business.postermaker.activity.background.BackgrounImageActivity;
import com.business.postermaker.activity.model.BackgroundImage;
import com.business.postermaker.utility.ThumbnailLoader;

import app.sizepicker.QuadConsumer;
import common.AppConstants;
import request.GlideRequestOptions;

import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    private ArrayList<BackgroundImage> backgrounds;
    /**
     * Receives a list, the tapped position, the full image URL and the context as an activity;
     * this adapter always passes null for the list.
     */
    private QuadConsumer<ArrayList<String>, Integer, String, Activity> selectionListener;
    private boolean useCompactLayout;
    private boolean usePagerLayout;


    Context context;
    SharedPreferences preferences;
    /**
     * A value of 1 routes taps straight to the hosting activity; any other value routes them to
     * selectionListener.
     */
    int mode;

    public BackgroundAdapter(Context context, boolean useAltLayout, boolean pagerLayout, ArrayList<BackgroundImage> backgrounds, int mode) {
        this.useCompactLayout = useAltLayout;
        this.backgrounds = backgrounds;
        this.usePagerLayout = pagerLayout;
        this.context = context;
        this.mode=mode;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        // The pager flag wins over the compact flag when both are true; with neither set, the
        // vertical row layout is used.
        if (usePagerLayout) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapter_pager, viewGroup, false);
            return new BackgroundViewHolder(view);
        } else if (useCompactLayout) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapter, viewGroup, false);
            return new BackgroundViewHolder(view);


        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapter_vertical, viewGroup, false);
            return new BackgroundViewHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter returns 0 for every position, so all rows share one view type and one
        // holder pool.
        return super.getItemViewType(position);

    }


    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, final int position) {
        final BackgroundImage img = backgrounds.get(position);

        // Center-crops to a 300 by 300 decode size and shows the no_image drawable both while
        // loading and on failure.
        GlideRequestOptions requestOptions = new GlideRequestOptions()
                .centerCrop()
                .override(300, 300)
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .priority(com.bumptech.glide.Priority.HIGH);

        // Only the thumbnail is displayed; this full-size URL is captured by the click listener
        // below and passed on when tapped.
        final String imageUrl = AppConstants.BASE_URL + "background/" + backgrounds.get(position).getImage_url();

        String thumbUrl = AppConstants.BASE_URL + "background/" + backgrounds.get(position).getThumb_url();
        ThumbnailLoader thumbnailLoader = new ThumbnailLoader(holder.imageView,holder.progressBar);
        thumbnailLoader.load(thumbUrl,requestOptions);

        if (position>11)
            preferences.getBoolean("isBFDPurchased", false);

        // Hidden on every bind, so a recycled row never shows a lock icon.
        holder.lockImage.setVisibility(View.GONE);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With mode 1 the context must be a BackgrounImageActivity, or the cast throws;
                // other modes need a FragmentActivity context and a listener already set.
                if(mode==1)
                {
                    ((BackgrounImageActivity) context).onUrlSelected(imageUrl);
                }
                else
                {
                    selectionListener.apply(null, position, imageUrl,(androidx.fragment.app.FragmentActivity) context);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    /**
     * @param selectionListener pass a quad consumer containing an array list, position, the selected image URL ,
     * and the current activity
     */
    public void setSelectionListener(QuadConsumer<ArrayList<String>, Integer, String, Activity> selectionListener) {
        this.selectionListener = selectionListener;

    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        ImageView lockImage;
        public TextView nameText, ratingText;
        public ProgressBar progressBar;

        public BackgroundViewHolder(View v) {
            super(v);
            // The row's own listener does nothing; taps that select a background are handled by
            // the listener set on imageView during binding.
            v.setOnClickListener(this);

            imageView = v.findViewById(R.id.imageView);
            lockImage = v.findViewById(R.id.iv_lock);
            nameText = v.findViewById(R.id.nameTextView);
            ratingText = v.findViewById(R.id.ratingTextView);
            progressBar = v.findViewById(R.id.progressBar1);

        }

        @Override
        public void onClick(View v) {
        }
    }
}
