package com.business.postermaker.activity.model;

import java.util.ArrayList;

/**
 * One template: its ratio (such as "1:1"), the URL of its back image and its placed stickers.
 */
public class ThumbnailCo {
    private String ratio;
    private String back_image;
    private ArrayList<Sticker_info> sticker_info;

    public String getRatio() {
        return ratio;
    }

    public String getBack_image() {
        return back_image;
    }

    public void setBack_image(String back_image) {
        this.back_image = back_image;
    }

    public ArrayList<Sticker_info> getSticker_info() {
        return sticker_info;
    }

    public void setSticker_info(ArrayList<Sticker_info> sticker_info) {
        this.sticker_info = sticker_info;
    }
}
