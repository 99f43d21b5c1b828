package backgrounds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.R;
import com.business.postermaker.activity.background.BackgrounImageActivity;
import com.business.postermaker.activity.model.BackgroundImage;

import java.util.ArrayList;

import adapter.PagingBackgroundAdapter;

/**
 * A whole background category ("see more" on a row) in a three-column grid over
 * BackgrounImageActivity's list; a tap hands the image's URL to the activity like a tap in a row.
 */
public class BackgroundCategoryFragment extends Fragment {

    public static BackgroundCategoryFragment newInstance(ArrayList<BackgroundImage> backgrounds) {
        BackgroundCategoryFragment fragment = new BackgroundCategoryFragment();
        Bundle b = new Bundle();
        b.putParcelableArrayList("data", backgrounds);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_fragment, container, false);
        // Taps on empty space must not reach the list underneath.
        rootView.setClickable(true);
        ArrayList<BackgroundImage> backgrounds = requireArguments().getParcelableArrayList("data");
        PagingBackgroundAdapter adapter = new PagingBackgroundAdapter(requireActivity(), backgrounds);
        adapter.setSelectionListener((list, position, url, activity) ->
                ((BackgrounImageActivity) activity).onUrlSelected(url));
        RecyclerView recyclerView = rootView.findViewById(R.id.overlay_artwork);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        return rootView;
    }
}
