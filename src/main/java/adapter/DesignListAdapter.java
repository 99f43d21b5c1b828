/*
 * Lists stored designs in a grid. Each row's image height comes from the design's ratio and the
 * width the adapter was given, and Glide loads the image from the preview file. A tap forwards the
 * current adapter position and the fixed template type to the listener, which can be set at any
 * time.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.business.postermaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.sizepicker.QuadConsumer;
import model.Design;

/**
 * The saved designs, each shown by the image it was saved as, at the given column width and its
 * ratio's height; a tap reports the design's position and the template type.
 */
public class DesignListAdapter extends RecyclerView.Adapter<DesignListAdapter.DesignHolder> {
    private final Activity activity;
    private final List<Design> designs;
    private final String tempType;
    private final int itemWidth;
    /**
     * Stays null until setOnItemClickListener is called; taps before that are dropped by the check
     * at click time.
     */
    private QuadConsumer<ArrayList<String>, Integer, String, Context> listener;

    public DesignListAdapter(Activity activity, List<Design> designs, String tempType, int itemWidth) {
        this.activity = activity;
        this.designs = designs;
        this.tempType = tempType;
        this.itemWidth = itemWidth;
    }

    public void setOnItemClickListener(QuadConsumer<ArrayList<String>, Integer, String, Context> listener) {
        this.listener = listener;
    }

    @Override
    public DesignHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved, parent, false);
        // The shared item layout carries a delete button, which this list hides.
        view.findViewById(R.id.btnDeletePoster).setVisibility(View.GONE);
        return new DesignHolder(view);
    }

    @Override
    public void onBindViewHolder(DesignHolder holder, int position) {
        Design design = designs.get(position);
        // Only the first two parts are read, so a "w:h:W:H" ratio works too; each part must parse
        // as an int, or parseInt throws.
        String[] ratio = design.getRatio().split(":");
        // Integer math with the multiply first: a width of 300 with "4:5" gives 300*5/4 = 375.
        holder.image.getLayoutParams().height =
                itemWidth * Integer.parseInt(ratio[1]) / Integer.parseInt(ratio[0]);
        Glide.with(activity).load(new File(design.getPreview())).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the tap happens, so it follows moves; it is -1
                // (NO_POSITION) if the row was removed before the tap lands.
                listener.apply(null, holder.getAdapterPosition(), tempType, activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return designs.size();
    }

    static class DesignHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        DesignHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.savedImage);
        }
    }
}
