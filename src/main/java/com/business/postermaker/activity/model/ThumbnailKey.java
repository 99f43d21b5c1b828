package com.business.postermaker.activity.model;

/**
 * The template server's API key answer: the key that later template requests must carry.
 */
public class ThumbnailKey {
    private String key;

    public String getKey() {
        return key;
    }
}
