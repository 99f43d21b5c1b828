package scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sizepicker.OnLoadMoreListener;

/**
 * Asks for more items once the grid is scrolled to within VISIBLE_THRESHOLD items of its end. One
 * load at a time: the next waits for setLoaded(). A load that added nothing was the last one.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    static final int VISIBLE_THRESHOLD = 6;

    private final GridLayoutManager layoutManager;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;
    /** The item count when the last load was asked for: a count no higher means no more items. */
    private int requestedAt = -1;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoaded() {
        loading = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (!loading && totalItemCount > requestedAt
                && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true;
            requestedAt = totalItemCount;
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }
    }
}
