/*
 * Holds a gravity value, a text label and a list of background images, set once by the constructor
 * and never changed.
 */
package com.business.postermaker.activity.model;

import java.util.ArrayList;

public class Snap {
    private ArrayList<BackgroundImage> backgroundImages;
    private int mGravity;
    private String mText;

    public Snap(int gravity, String text, ArrayList<BackgroundImage> backgroundImages) {
        this.mGravity = gravity;
        this.mText = text;
        this.backgroundImages = backgroundImages;
    }

    /**
     * Returns the stored list itself, so callers can modify its contents.
     */
    public ArrayList<BackgroundImage> getBackgroundImages() {
        return this.backgroundImages;
    }

    public int getGravity() {
        return this.mGravity;
    }

    public String getText() {
        return this.mText;
    }
}
