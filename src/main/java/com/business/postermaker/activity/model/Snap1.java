package com.business.postermaker.activity.model;

import java.util.ArrayList;

/**
 * One row of the templates-by-category list: a category's name, id and templates, with the
 * row's snap gravity and the ratio the list was built for.
 */
public class Snap1 {
    private final int gravity;
    private final String text;
    private final ArrayList<ThumbnailThumbFull> posterThumbFulls;
    private final int catId;
    private final String ratio;

    public Snap1(int gravity, String text, ArrayList<ThumbnailThumbFull> posterThumbFulls, int catId, String ratio) {
        this.gravity = gravity;
        this.text = text;
        this.posterThumbFulls = posterThumbFulls;
        this.catId = catId;
        this.ratio = ratio;
    }

    public int getGravity() {
        return gravity;
    }

    public String getText() {
        return text;
    }

    public ArrayList<ThumbnailThumbFull> getPosterThumbFulls() {
        return posterThumbFulls;
    }

    public int getCatId() {
        return catId;
    }
}
