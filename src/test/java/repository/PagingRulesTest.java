/*
 * Checks paging without a server: BackgroundRepository cuts a list into pages, and two scroll
 * listeners decide from a layout manager's counts when to ask for more. Grid is a
 * GridLayoutManager whose item count and visible range each test sets. This lets onScrolled be
 * called directly with a null RecyclerView and a downward dy of 10.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.GridLayoutManager;

import com.business.postermaker.activity.model.BackgroundImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import pagination.PaginationScrollListener;
import scroll.EndlessScrollListener;

/** The paging parts: the repository's pages and when the scroll listeners ask for more. */
@RunWith(RobolectricTestRunner.class)
public class PagingRulesTest {

    /** A grid whose item count and visible range a test sets. */
    static class Grid extends GridLayoutManager {
        /**
         * total is the item count; first and last are the visible positions, both inclusive.
         */
        int total, first, last;

        Grid() {
            // The layout manager needs a context, so the Robolectric application is passed; 3 is
            // the span count.
            super(RuntimeEnvironment.getApplication(), 3);
        }

        void show(int total, int first, int last) {
            this.total = total;
            this.first = first;
            this.last = last;
        }

        @Override public int getItemCount() { return total; }
        /**
         * Counted inclusively: positions 10 to 19 give 10 children.
         */
        @Override public int getChildCount() { return last - first + 1; }
        @Override public int findFirstVisibleItemPosition() { return first; }
        @Override public int findLastVisibleItemPosition() { return last; }
    }

    @Test
    public void repositoryHandsOutConsecutivePagesUntilNoneAreLeft() {
        ArrayList<BackgroundImage> all = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            all.add(new BackgroundImage(i, "t" + i, "i" + i, "c"));
        }
        BackgroundRepository repository = new BackgroundRepository();
        repository.setImages(all);
        ArrayList<BackgroundImage> first = repository.getInitialImages();
        // Pages of 24: the 50 items split into 24, 24 and 2, and a fourth call gets an empty list.
        assertEquals(24, first.size());
        assertEquals(0, first.get(0).getId());
        ArrayList<BackgroundImage> second = repository.getNextImages();
        assertEquals(24, second.get(0).getId());
        // The third page has 50 − 48 = 2 items, checked as 2 + 24 = 26.
        assertEquals(26, repository.getNextImages().size() + 24);
        assertTrue(repository.getNextImages().isEmpty());
        // getInitialImages starts again from item 0 even after every page has been handed out.
        assertEquals(0, repository.getInitialImages().get(0).getId());
    }

    @Test
    public void paginationLoadsAtTheLastItemUnlessLoadingOrOnTheLastPage() {
        Grid grid = new Grid();
        boolean[] state = new boolean[2];   // loading, last page
        int[] loads = new int[1];
        PaginationScrollListener listener = new PaginationScrollListener(grid) {
            @Override protected void loadMoreItems() { loads[0]++; }
            @Override public boolean isLastPage() { return state[1]; }
            @Override public boolean isLoading() { return state[0]; }
        };
        // The last visible position, 19, is short of the last item, 29, so there is no load; at 20
        // to 29 the last item shows and one load follows.
        grid.show(30, 10, 19);
        listener.onScrolled(null, 0, 10);
        assertEquals(0, loads[0]);
        grid.show(30, 20, 29);
        listener.onScrolled(null, 0, 10);
        assertEquals(1, loads[0]);
        // Neither a load in progress nor the last page lets a further scroll load, so the count
        // stays 1.
        state[0] = true;
        listener.onScrolled(null, 0, 10);
        state[0] = false;
        state[1] = true;
        listener.onScrolled(null, 0, 10);
        assertEquals(1, loads[0]);
    }

    @Test
    public void endlessListenerLoadsNearTheEndOnceAtATimeAndStopsWhenALoadAddsNothing() {
        Grid grid = new Grid();
        EndlessScrollListener listener = new EndlessScrollListener(grid);
        int[] loads = new int[1];
        listener.setOnLoadMoreListener(() -> loads[0]++);
        // Visible 0 to 11 of 24 leaves 12 items after the last one shown, which is too many to
        // trigger a load.
        grid.show(24, 0, 11);
        listener.onScrolled(null, 0, 10);
        assertEquals(0, loads[0]);
        grid.show(24, 7, 18);           // 5 items after the last one shown
        listener.onScrolled(null, 0, 10);
        // The second scroll comes while the first load is still pending, so it does not load
        // again.
        listener.onScrolled(null, 0, 10);
        assertEquals(1, loads[0]);
        // setLoaded ends the load, and the grid now holds 48; the last visible position, 18, is
        // far from 47, so there is no load.
        listener.setLoaded();
        grid.show(48, 7, 18);
        listener.onScrolled(null, 0, 10);
        assertEquals(1, loads[0]);
        // Near the end again: 47 − 42 = 5 items left, so the second load fires.
        grid.show(48, 31, 42);
        listener.onScrolled(null, 0, 10);
        assertEquals(2, loads[0]);
        listener.setLoaded();            // that load added nothing: the last page is in
        listener.onScrolled(null, 0, 10);
        assertEquals(2, loads[0]);
    }
}
