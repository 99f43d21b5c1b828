package app.drawables;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

import transition.DrawableTransitionFactory;

/**
 * Transition options for drawables. defaultOptions() starts from a factory built by a fresh
 * default Builder.
 */
public final class DrawableOptions extends TransitionOptions<DrawableOptions, Drawable> {

    public static DrawableOptions defaultOptions() {
        return new DrawableOptions().withDefaultTransition();
    }

    public DrawableOptions withDefaultTransition() {
        return withTransitionBuilder(new DrawableTransitionFactory.Builder());
    }

    public DrawableOptions withTransition(DrawableTransitionFactory factory) {

        return e(factory);
    }

    public DrawableOptions withTransitionBuilder(DrawableTransitionFactory.Builder builder) {
        // The builder is built here, so the options hold the resulting factory rather than the
        // builder.
        return withTransition(builder.build());
    }
}
