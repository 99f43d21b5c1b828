package com.business.postermaker.activity.categoryactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.R;
import com.business.postermaker.activity.model.ThumbnailThumbFull;

import java.util.ArrayList;

import app.poster.gallery.ThumbnailAdapter;

/**
 * A whole template category ("see all" on a row of ThumbCatActivity) in a two-column grid over
 * the rows; a tap opens a template as a tap in a row does.
 */
public class ThumbnailCategoryFragment extends Fragment {
    private ThumbnailAdapter adapter;

    /** from: where the list was opened from. */
    public static ThumbnailCategoryFragment newInstance(ArrayList<ThumbnailThumbFull> posters, int catId, String name, String from) {
        ThumbnailCategoryFragment fragment = new ThumbnailCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", posters);
        args.putInt("position", catId);
        args.putString("cateName", name);
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_fragment, container, false);
        // Taps on empty space must not reach the rows underneath.
        rootView.setClickable(true);
        Bundle args = requireArguments();
        int catId = args.getInt("position");
        ThumbCatActivity activity = (ThumbCatActivity) requireActivity();
        adapter = new ThumbnailAdapter(catId, args.getParcelableArrayList("data"), args.getString("cateName"), activity);
        adapter.setClickListener(com.business.postermaker.adapter.ThumbnailAdapter.templateClicks(activity, catId));
        RecyclerView recyclerView = rootView.findViewById(R.id.overlay_artwork);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    /** Ads are off now: the PRO badges go. */
    public void releaseAds() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
