package com.business.postermaker.activity.model;

import java.util.ArrayList;

/**
 * One row of a background or sticker category list: a Snap (the row's snap gravity, the
 * category's name and images) with the category id and the ratio the list was built for.
 */
public class Snap2 extends Snap {
    private final int categoryId;
    private final String ratio;

    public Snap2(int gravity, String text, ArrayList<BackgroundImage> backgroundImages, int categoryId, String ratio) {
        super(gravity, text, backgroundImages);
        this.categoryId = categoryId;
        this.ratio = ratio;
    }
}
