/*
 * Glide transition options for Drawable loads that set up cross-fades. The default path builds a
 * DrawableCrossFadeFactory from a Builder left at its defaults. withTransitionBuilder builds the
 * factory and hands it to withTransition, which passes it to Glide's transition().
 */
package app.drawables;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class DrawableOptions extends TransitionOptions<DrawableOptions, Drawable> {

    public static DrawableOptions defaultOptions() {
        return new DrawableOptions().withDefaultTransition();
    }

    public DrawableOptions withDefaultTransition() {
        return withTransitionBuilder(new DrawableCrossFadeFactory.Builder());
    }

    public DrawableOptions withTransition(DrawableCrossFadeFactory factory) {

        // transition() returns this same options object, typed as DrawableOptions through the
        // generic self type.
        return transition(factory);
    }

    public DrawableOptions withTransitionBuilder(DrawableCrossFadeFactory.Builder builder) {
        return withTransition(builder.build());
    }
}
