package com.business.postermaker.activity.model;

/**
 * A sticker placed on a template: its image (a name under the sticker base URL, or a local path
 * once downloaded) and its box, as fractions of the template's width (x, width) and height
 * (y, height), from the top left corner.
 */
public class Sticker_info {
    private String st_image;
    private float x;
    private float y;
    private float width;
    private float height;

    public String getSt_image() {
        return st_image;
    }

    public void setSt_image(String st_image) {
        this.st_image = st_image;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
