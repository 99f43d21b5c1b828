/*
 * Shows a strip of drawable resources, one per position, loading each through Glide with a
 * low-resolution thumbnail and a fallback image, and marks one selected item with an overlay. The
 * selection starts at index 0 and changes only when an item's layout is tapped. A tap refreshes
 * the old row and the new row so the overlay moves between them.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.R;

public class BackgroundAdapter2 extends RecyclerView.Adapter<BackgroundAdapter2.ImageHolder> {

    Context context;
    int[] imageResIds;
    /**
     * Index into imageResIds of the item whose overlay is visible; 0 marks the first item before
     * any tap.
     */
    int selectedPosition = 0;

    public BackgroundAdapter2(Context context, int[] imageResIds) {
        this.context = context;
        this.imageResIds = imageResIds;
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {

        ImageView itemImage;
        ImageView viewImage;


        LinearLayout layout;

        public ImageHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
            viewImage = itemView.findViewById(R.id.view_image);
            layout = itemView.findViewById(R.id.lay);

        }
    }


    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_adapterbg, parent, false);
        ImageHolder h = new ImageHolder(v);
        // The view type equals the position, so position 3 gives this root view the id 3.
        v.setId(viewType);
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);
        return h;
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {

        com.bumptech.glide.Glide.with(context)
                .load(this.imageResIds[position])
                .thumbnail(0.1f)
                .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image))
                .into(holder.itemImage);


        // INVISIBLE rather than GONE keeps the overlay's space, so items keep their size when the
        // selection moves.
        holder.viewImage.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Refresh the previously selected item, then the newly selected one
                notifyItemChanged(selectedPosition);
                // The position here is the one captured when this holder was bound.
                notifyItemChanged(selectedPosition = position);
            }
        });


    }



    @Override
    public int getItemCount() {

        return this.imageResIds.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }
}
