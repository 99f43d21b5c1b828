/*
 * Shows a scrolling grid of background images handed in through the fragment arguments and sends a
 * tapped image's file path, with the fragment's color, to the hosting StickerActivity. newInstance
 * packs the list and color into a Bundle, and onCreateView reads them back before
 * setupRecyclerView builds the repository, adapter, grid layout manager and endless-scroll
 * listener. When the scroll listener asks for more, loadMore shows a loading row, waits three
 * seconds, appends the repository's next batch and then calls setLoaded. The host activity must be
 * a StickerActivity, because the selection callback casts to it.
 */
package app.backgrounds;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.R;
import com.business.postermaker.activity.stickeractivity.StickerActivity;

import java.util.ArrayList;

import adapter.BackgroundAdapter3;
import app.billing.PreferenceStore;
import repository.BackgroundRepository;
import scroll.EndlessScrollListener;
import app.sizepicker.OnLoadMoreListener;
import app.sizepicker.QuadConsumer;

public class BackgroundGridFragment extends Fragment {

    BackgroundRepository repository;
    RecyclerView recyclerView;
    BackgroundAdapter3 backgroundAdapter;
    ArrayList<com.business.postermaker.activity.model.BackgroundImage> backgroundImages;
    String color;


    float screenWidth, screenHeight;
    RelativeLayout adContainer;
    private int spanCount;
    private PreferenceStore imageLoader;
    private GridLayoutManager gridLayoutManager;
    private EndlessScrollListener endlessScrollListener;


    /**
     * Integer division of the RecyclerView's width by the logo_image_size dimension gives the
     * column count, so a 1080 px wide list with 300 px cells gets 3 columns and the remaining 180
     * px is unused.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            final int availableWidth = recyclerView.getWidth();
            final int preferredWidth =  recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.logo_image_size);
            final int spanCount = availableWidth / preferredWidth;
            setSpanCount(spanCount);
        }
    };

    private void loadMore() {
        backgroundAdapter.showLoading();
        // A Handler built with no arguments posts to the looper of the thread that calls loadMore,
        // so the delayed adapter updates run on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backgroundAdapter.hideLoading();
                backgroundAdapter.addImages(repository.getNextImages());
                backgroundAdapter.notifyDataSetChanged();
                // Called only after the new items are added and the adapter is notified, so the
                // listener is told the load has finished once the data is in place.
                endlessScrollListener.setLoaded();
            }
        }, 3000);
    }

    public static BackgroundGridFragment newInstance(ArrayList<com.business.postermaker.activity.model.BackgroundImage> backgroundImages, String color) {
        BackgroundGridFragment fragment = new BackgroundGridFragment();
        Bundle b = new Bundle();
        b.putParcelableArrayList("data", backgroundImages);
        b.putString("color", color);
        fragment.setArguments(b);
        return fragment;
    }


    private void setupRecyclerView() {
        repository = new BackgroundRepository();
        repository.setImages(backgroundImages);

        // The adapter starts with the repository's first batch, not the whole list, and gets its
        // cell size and padding from dimension resources.
        backgroundAdapter = new BackgroundAdapter3(getActivity(), repository.getInitialImages(),
                getResources().getDimensionPixelSize(R.dimen.logo_image_size),
                getResources().getDimensionPixelSize(R.dimen.image_padding));

        // Starts at 3 columns, which is why the span lookup gives a full-width row a size of 3.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(backgroundAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = backgroundAdapter.getItemViewType(position);
                // view type 1 takes all three columns
                switch (type) {
                    case 0:
                        return 1;
                    case 1:
                        return 3;
                    default:
                        return -1;
                }
            }

        });
        endlessScrollListener = new EndlessScrollListener(gridLayoutManager);
        endlessScrollListener.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        recyclerView.addOnScrollListener(endlessScrollListener);
        // Of the four callback values, only filepath is used; it is forwarded with the fragment's
        // color, and the sticker list, integer and activity arguments are ignored.
        backgroundAdapter.setOnItemSelectedListener(new QuadConsumer<ArrayList<String>, Integer, String, Activity>() {
            @Override
            public void apply(ArrayList<String> sticker, Integer integer, String filepath, Activity backgroundActivity) {
                ((StickerActivity) getActivity()).onStickerSelected(null, filepath, color, 8);
            }

        });

    }

    private void setSpanCount(final int spanCount) {

        // spanCount starts at 0, so the first call always applies; later calls with the same count
        // skip the relayout and full rebind.
        if (this.spanCount != spanCount) {

            gridLayoutManager.setSpanCount(spanCount);
            this.spanCount = spanCount;
            // The adapter may not exist yet if this runs before setupRecyclerView.
            if (backgroundAdapter != null)
                backgroundAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_fragment, container, false);
        this.recyclerView = rootView.findViewById(R.id.overlay_artwork);
        adContainer = rootView.findViewById(R.id.rl_ad);
        // Screen size in pixels is read from the activity's default display and stored as floats.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = (float) metrics.widthPixels;
        this.screenHeight = (float) (metrics.heightPixels);
        this.imageLoader = new PreferenceStore(getActivity());
        // Arguments are only present when the fragment was created through newInstance; on a
        // directly constructed fragment, getArguments returns null.
        backgroundImages = getArguments().getParcelableArrayList("data");
        color = getArguments().getString("color");
        setupRecyclerView();


        return rootView;
    }
}
