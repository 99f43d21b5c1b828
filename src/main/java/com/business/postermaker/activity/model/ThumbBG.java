package com.business.postermaker.activity.model;

import java.util.ArrayList;

/**
 * The background or sticker categories answer: one MainBG per category.
 */
public class ThumbBG {
    private ArrayList<MainBG> thumbnail_bg;

    public ArrayList<MainBG> getThumbnail_bg() {
        return thumbnail_bg;
    }
}
