/*
 * Wraps one Glide request for an ImageView and its ProgressBar: load shows the bar, starts the
 * request with the given options, and hides the bar from whichever listener callback ends it. Both
 * views are fixed at construction, so a loader serves one pair, and Glide ties the request to the
 * image view's lifecycle.
 */
package com.business.postermaker.utility;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import request.GlideRequestOptions;

/**
 * Loads an image into its view, showing the progress bar until the image or its error arrives.
 */
public class ThumbnailLoader {
    private final ImageView imageView;
    private final ProgressBar progressBar;

    public ThumbnailLoader(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public void load(String url, GlideRequestOptions options) {
        // Shown before the request starts, so an image that arrives at once from the cache still
        // ends with the bar hidden.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(imageView).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide go on to show its error drawable on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // false again, so Glide still puts the drawable into the image view.
                return false;
            }
        }).into(imageView);
    }
}
