/*
 * Fragment that shows a two-column grid of thumbnails taken from its arguments and forwards clicks
 * to MainActivity. newInstance packs the list, category name and category id string into the
 * argument bundle. onCreateView unpacks them, builds the ThumbnailAdapter and wires its listener:
 * tagged items call onDownloadRequested and dismissed items call onInAppDialogRequested, both with
 * the parsed category id. The hosting activity must be a MainActivity, because both callbacks cast
 * getActivity() to it.
 */
package app.poster.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoration.GridSpacingItemDecoration;
import app.sizepicker.ItemActionListener;

import com.business.postermaker.R;
import com.business.postermaker.activity.mainactivity.MainActivity;
import com.business.postermaker.activity.model.ThumbnailThumbFull;

import java.util.ArrayList;

public class ThumbnailGridFragment extends Fragment {

    ArrayList<ThumbnailThumbFull> thumbnails;
    RecyclerView recyclerView;
    ThumbnailAdapter adapter;
    String categoryName;
    int categoryId;
    String categoryLabel;
    public GridLayoutManager gridLayoutManager;
    int scrollPosition = 0;

    public ThumbnailGridFragment() {
        // Required empty public constructor
    }

    // newInstance constructor for creating fragment with arguments
    public static ThumbnailGridFragment newInstance(ArrayList<ThumbnailThumbFull> value, String categoryName, String categoryId){
        // The category id travels as a string and is later parsed with Integer.parseInt. A value
        // such as "12" works, but a non-numeric or null string throws NumberFormatException in
        // onCreateView.
        ThumbnailGridFragment thumbnailGridFragment = new ThumbnailGridFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data",value);
        bundle.putString("cateName",categoryName);
        bundle.putString("catId",categoryId);
        thumbnailGridFragment.setArguments(bundle);
        return thumbnailGridFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.main_first_fragment, container, false);
        // Handle any view setup here
        recyclerView = view.findViewById(R.id.rv_list);

        // Expects the bundle built by newInstance; the keys "data", "cateName" and "catId" must
        // match the ones written there.
        thumbnails = getArguments().getParcelableArrayList("data");
        categoryName = getArguments().getString("cateName");
        categoryId= Integer.parseInt(getArguments().getString("catId"));

        gridLayoutManager = new GridLayoutManager(getContext(),2);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,5, true));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        if (recyclerView!=null){
            adapter = new ThumbnailAdapter( categoryId,thumbnails, categoryName, getActivity());
            // Stable ids come from the adapter's getItemId, which returns the position.
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);

            adapter.setClickListener(new ItemActionListener() {
                @Override
                public void onItemTagged(int thumbnailId,String categoryLabel) {
                    ((MainActivity)getActivity()).onDownloadRequested(thumbnailId,categoryId);
                }

                @Override
                public void onItemDismissed(int thumbnailId) {
                    ((MainActivity)getActivity()).onInAppDialogRequested(thumbnailId,ThumbnailGridFragment.this.categoryId);
                }
            });
        }
        return view;
    }
}
