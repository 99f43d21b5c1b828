/*
 * Lists background thumbnails from the server, with a trailing spinner row while more items are
 * being fetched. A null entry in the shared backgrounds list marks that spinner: showLoading
 * appends one and hideLoading removes the last entry. getItemViewType maps null to type 1, so
 * onCreateViewHolder inflates the progress layout for it and onBindViewHolder leaves it unbound.
 * Real items get a thumbnail and a click that sends the full image URL to the selection listener.
 * hideLoading removes whatever entry is last, so each call should follow a showLoading.
 */
package adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.R;
import com.business.postermaker.activity.model.BackgroundImage;

import common.AppConstants;
import app.sizepicker.QuadConsumer;
import request.GlideRequestOptions;

import java.util.ArrayList;
import java.util.List;

public class PagingBackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private QuadConsumer<ArrayList<String>, Integer, String, Activity> selectionListener;
    int offset = 0;
    /** The server folder of the images, after the base URL. */
    String folder = "background/";
    Activity activity;
    /**
     * Held by reference, so items the caller adds to this same list show up after refresh or
     * another notify call, and the spinner entry is inserted into it too.
     */
    ArrayList<BackgroundImage> backgrounds;

    public PagingBackgroundAdapter(Activity activity, ArrayList<BackgroundImage> backgrounds) {
        this.activity = activity;
        this.backgrounds = backgrounds;
    }

    public void refresh(List<BackgroundImage> backgrounds) {
        notifyDataSetChanged();
    }

    public void showLoading() {
        // Posting to a Handler on the current thread runs the insertion on a later pass of the
        // message queue rather than inside the current call.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                backgrounds.add(null);
                notifyItemInserted(backgrounds.size() - 1);
            }
        });
    }

    public void hideLoading() {
        // Remove loading item
        backgrounds.remove(backgrounds.size() - 1);
        // After the removal size() equals the removed entry's old index; with 11 entries including
        // the spinner, index 10 is removed and 10 is reported.
        notifyItemRemoved(backgrounds.size());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a real background; type 1, coming from a null entry, gets the progress layout.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.background_image_listrow, parent, false);

            return new BackgroundItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progress_view, parent, false);

            return new LoadingViewHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // Loading rows have nothing to bind, so only type 0 is filled in.
        if (getItemViewType(position) == 0) {
            BackgroundItemViewHolder itemViewHolder = (BackgroundItemViewHolder) holder;
            // The progress bar and download controls in the row layout are hidden on every bind;
            // this adapter never shows them.
            itemViewHolder.progressBar.setVisibility(View.GONE);
            final String url = AppConstants.BASE_URL + folder + backgrounds.get(position).getImage_url();
            String thumb = AppConstants.BASE_URL + folder + backgrounds.get(position).getThumb_url();
            itemViewHolder.downloadLayout.setVisibility(View.GONE);

            // Loads a tenth-size preview first, then the thumbnail decoded at 200 by 200 and
            // fitted inside the view without animation.
            com.bumptech.glide.Glide.with(activity).load(thumb)
                    .thumbnail(0.1f)
                    .apply(new GlideRequestOptions().dontAnimate().override(200, 200).fitCenter().placeholder(R.drawable.no_image).error(R.drawable.no_image))
                    .into(itemViewHolder.thumbnail);


            itemViewHolder.constrainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener must be set before any tap; the list argument is null and
                    // position is the value captured at bind time.
                    selectionListener.apply(null, position, url, activity);

                }

            });

        }


    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, but getItemViewType and onBindViewHolder still assume a
        // non-null list.
        return backgrounds == null ? 0 : backgrounds.size();
    }

    public void setSelectionListener(QuadConsumer<ArrayList<String>, Integer, String, Activity> selectionListener) {
        this.selectionListener = selectionListener;

    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when rows before it are inserted or
        // removed.
        return position;
    }

    // A null entry marks the loading row.
    @Override
    public int getItemViewType(int position) {
        return (backgrounds.get(position) == null) ? 1 : 0;
    }

    public class BackgroundItemViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ProgressBar progressBar;
        ConstraintLayout constrainLayout;
        RelativeLayout downloadLayout;

        public BackgroundItemViewHolder(View v) {
            super(v);

            downloadLayout = v.findViewById(R.id.imgDownload);
            thumbnail = v.findViewById(R.id.thumbnail_image);
            constrainLayout = v.findViewById(R.id.constrain);
            progressBar = v.findViewById(R.id.downloadProgress);

        }


    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {


        public LoadingViewHolder(View v) {
            super(v);
        }


    }


}
