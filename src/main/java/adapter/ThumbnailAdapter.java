/*
 * Shows poster image files in a grid. Each cell's height is set from the image's own dimensions
 * before Glide loads it. Taps on the cell and on its delete button both go through report, which
 * passes the position at tap time and an action string to the listener.
 */
package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.business.postermaker.R;

import java.io.File;
import java.util.ArrayList;

import app.sizepicker.QuadConsumer;

/**
 * The saved posters in two columns sharing the given width, each at its image's proportions; a
 * tap on a poster reports its index with "1", a tap on its Delete with "0".
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.PosterHolder> {
    private final Context context;
    private final File[] files;
    private final int itemWidth;
    private QuadConsumer<ArrayList<String>, Integer, String, Context> listener;

    public ThumbnailAdapter(Context context, File[] files, int itemWidth) {
        this.context = context;
        this.files = files;
        this.itemWidth = itemWidth;
    }

    public void setOnItemClickListener(QuadConsumer<ArrayList<String>, Integer, String, Context> listener) {
        this.listener = listener;
    }

    @Override
    public PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PosterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved, parent, false));
    }

    @Override
    public void onBindViewHolder(PosterHolder holder, int position) {
        File file = files[position];
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header dimensions are read into bounds; no pixels are allocated, and decodeFile
        // returns null.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        // outWidth stays 0 or -1 when the file can't be decoded, so this check avoids dividing by
        // zero. In that case the height stays as the layout or an earlier binding of this recycled
        // holder left it.
        if (bounds.outWidth > 0) {
            // Half the width per column, then scaled, left to right in ints: a width of 1080 and a
            // 1080x1350 image give 540*1350/1080 = 675.
            holder.image.getLayoutParams().height = itemWidth / 2 * bounds.outHeight / bounds.outWidth;
        }
        Glide.with(context).load(file).into(holder.image);
        holder.itemView.setOnClickListener(v -> report(holder, "1"));
        holder.delete.setOnClickListener(v -> report(holder, "0"));
    }

    private void report(PosterHolder holder, String action) {
        if (listener != null) {
            // The position is taken at tap time and is -1 if the item is already gone.
            listener.apply(null, holder.getAdapterPosition(), action, context);
        }
    }

    @Override
    public int getItemCount() {
        return files.length;
    }

    static class PosterHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View delete;

        PosterHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.savedImage);
            delete = itemView.findViewById(R.id.btnDeletePoster);
        }
    }
}
