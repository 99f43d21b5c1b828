/*
 * Describes one background image: an id, a category name and thumbnail and full-image URLs. It can
 * travel between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * use the same field order for the round trip to work.
 */
package com.business.postermaker.activity.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BackgroundImage implements Parcelable {
    /**
     * Android calls this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<BackgroundImage> CREATOR = new Creator<BackgroundImage>() {
        @Override
        public BackgroundImage createFromParcel(Parcel in) {
            return new BackgroundImage(in);
        }

        @Override
        public BackgroundImage[] newArray(int size) {
            return new BackgroundImage[size];
        }
    };

    int id;
    String category_name;
    String image_url;
    String thumb_url;

    /**
     * Parameter order (thumb, image, category) differs from the parcel order, so check argument
     * positions at call sites.
     */
    public BackgroundImage(int id, String thumb_url, String image_url, String category_name) {
        this.id = id;
        this.thumb_url = thumb_url;
        this.image_url = image_url;
        this.category_name = category_name;
    }

    /**
     * Reads in the exact order writeToParcel writes; swapping two string reads would silently
     * exchange the URLs.
     */
    protected BackgroundImage(Parcel in) {
        id = in.readInt();
        category_name = in.readString();
        thumb_url = in.readString();
        image_url = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(category_name);
        dest.writeString(thumb_url);
        dest.writeString(image_url);
    }
}
