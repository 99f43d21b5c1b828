package app.sizepicker;

/**
 * Told when a list wants its next items.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
