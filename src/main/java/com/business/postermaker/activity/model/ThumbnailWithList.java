package com.business.postermaker.activity.model;

import java.util.List;

/**
 * The template list answer: one entry per template category.
 */
public class ThumbnailWithList {
    private List<ThumbnailDataList> data;

    public List<ThumbnailDataList> getData() {
        return data;
    }
}
