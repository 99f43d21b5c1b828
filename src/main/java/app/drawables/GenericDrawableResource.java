/*
 * Wraps any Drawable as a Glide Resource. wrap() returns null for a null drawable instead of
 * throwing.
 */
package app.drawables;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

/**
 * A simple wrapper for arbitrary drawables.
 */
final class GenericDrawableResource extends DrawableResource<Drawable> {

    static Resource<Drawable> wrap(Drawable drawable) {
        if (drawable != null) {
            return new GenericDrawableResource(drawable);
        }
        return null;
    }

    private GenericDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Counts 4 bytes per intrinsic pixel, with at least 1. A drawable with no intrinsic width
        // (-1) and a height of 20 gives -80, so the result is 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override public void recycle() {
        // Do nothing.
    }
}
