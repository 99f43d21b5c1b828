package repository;

import com.business.postermaker.activity.model.BackgroundImage;

import java.util.ArrayList;

/**
 * Holds a whole list of backgrounds and hands it out a page at a time.
 */
public class BackgroundRepository {
    static final int PAGE_SIZE = 24;

    private ArrayList<BackgroundImage> images = new ArrayList<>();
    private int handedOut;

    public void setImages(ArrayList<BackgroundImage> images) {
        this.images = images;
        this.handedOut = 0;
    }

    /** The first page; paging starts over from it. */
    public ArrayList<BackgroundImage> getInitialImages() {
        handedOut = 0;
        return getNextImages();
    }

    /** The page after the last one handed out; empty once all are out. */
    public ArrayList<BackgroundImage> getNextImages() {
        int end = Math.min(handedOut + PAGE_SIZE, images.size());
        ArrayList<BackgroundImage> page = new ArrayList<>(images.subList(handedOut, end));
        handedOut = end;
        return page;
    }
}
