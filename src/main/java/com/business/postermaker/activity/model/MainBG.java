/*
 * Groups background images under one category id and name.
 */
package com.business.postermaker.activity.model;

import java.util.ArrayList;

public class MainBG {
    int category_id;
    String category_name;
    /**
     * The constructor and setter store the given list itself without copying, so changes made by
     * the caller show up here.
     */
    ArrayList<BackgroundImage> category_list;

    public MainBG(int category_id, String category_name, ArrayList<BackgroundImage> category_list) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.category_list = category_list;
    }

    public int getCategory_id() {
        return category_id;
    }

    public ArrayList<BackgroundImage> getCategory_list() {
        return category_list;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_list(ArrayList<BackgroundImage> category_list) {
        this.category_list = category_list;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
