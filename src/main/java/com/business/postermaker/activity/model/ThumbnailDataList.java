/*
 * Gson fills these fields from the template list answer by their names, and ThumbnailWithList
 * holds one of these per category.
 */
package com.business.postermaker.activity.model;

import java.util.ArrayList;

/**
 * One template category: its id, its name and its templates' thumbnails.
 */
public class ThumbnailDataList {
    /**
     * Kept as text here, while Snap1 and the template clicks take the category id as an int.
     */
    private String cat_id;
    private String cat_name;
    /**
     * Null when the answer has no poster_list; nothing here turns that into an empty list.
     */
    private ArrayList<ThumbnailThumbFull> poster_list;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public ArrayList<ThumbnailThumbFull> getPoster_list() {
        return poster_list;
    }

    public void setPoster_list(ArrayList<ThumbnailThumbFull> poster_list) {
        this.poster_list = poster_list;
    }
}
