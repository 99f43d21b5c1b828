/*
 * Tests the drawable helpers. ResourceDrawables loads a theme-dependent resource with and without
 * an explicit theme. GenericDrawableResource wraps a drawable for Glide, copying it per get and
 * sizing it. AnimatedWebpDecoder accepts only animated WebP streams. The WebP case needs native
 * graphics, and its images are test resources beside this class.
 */
package app.drawables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.ContextThemeWrapper;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawablesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // Material's popup background, compiled into the same resource APK, takes its fill from the
    // theme's colorSurface. Without a theme the context's own (light) theme applies.
    @Test
    public void loadsAThemedDrawableWithAndWithoutATheme() {
        int popup = com.google.android.material.R.drawable.mtrl_popupmenu_background;
        Context lightContext = new ContextThemeWrapper(context,
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        // With a null theme, the light wrapper context's theme fills the background, so it is
        // white.
        GradientDrawable light = (GradientDrawable) ResourceDrawables.loadDrawable(lightContext, popup, null);
        assertEquals(Color.WHITE, light.getColor().getDefaultColor());

        Resources.Theme dark = context.getResources().newTheme();
        dark.applyStyle(com.google.android.material.R.style.Theme_MaterialComponents, true);
        // The explicit dark theme wins over the context's, so the same resource takes the dark
        // surface colour.
        GradientDrawable themed = (GradientDrawable) ResourceDrawables.loadDrawable(lightContext, popup, dark);
        assertEquals(Color.parseColor("#121212"), themed.getColor().getDefaultColor());
    }

    @Test
    public void getGivesANewDrawablePerConstantStateAndTheSameOneWithout() {
        ColorDrawable shared = new ColorDrawable(Color.RED);
        // A drawable with a constant state yields a new copy on each get(), keeping the original's
        // colour.
        DrawableResource<Drawable> withState = (DrawableResource<Drawable>) GenericDrawableResource.wrap(shared);
        Drawable first = withState.get();
        assertNotSame(shared, first);
        assertNotSame(first, withState.get());
        assertEquals(Color.RED, ((ColorDrawable) first).getColor());

        // With getConstantState returning null there is nothing to copy from, so get() returns the
        // very drawable passed in.
        ColorDrawable stateless = new ColorDrawable(Color.BLUE) {
            @Override
            public ConstantState getConstantState() {
                return null;
            }
        };
        assertSame(stateless, GenericDrawableResource.wrap(stateless).get());
    }

    @Test
    public void sizeIsFourBytesAPixelAndAtLeastOne() {
        ShapeDrawable sized = new ShapeDrawable();
        sized.setIntrinsicWidth(10);
        sized.setIntrinsicHeight(20);
        // Size is width × height × 4 bytes: 10 × 20 × 4 = 800.
        assertEquals(800, GenericDrawableResource.wrap(sized).getSize());
        ShapeDrawable unsized = new ShapeDrawable();
        unsized.setIntrinsicHeight(50);
        // With no width set the product is not positive, and the size is held at its minimum of 1.
        assertEquals(1, GenericDrawableResource.wrap(unsized).getSize());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void decodesAnAnimatedWebpAndRefusesAStillOne() throws IOException {
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        ResourceDecoder<InputStream, Drawable> decoder =
                AnimatedWebpDecoder.buildStreamDecoder(parsers, new LruArrayPool());
        Options options = new Options();

        // Each call opens a fresh stream because a checked stream has already been read.
        assertTrue(decoder.handles(open("animated.webp"), options));
        Drawable animated = decoder.decode(open("animated.webp"), 4, 4, options).get();
        assertTrue(animated instanceof AnimatedImageDrawable);
        assertEquals(4, animated.getIntrinsicWidth());

        assertFalse(decoder.handles(open("still.webp"), options));
        // The still image is not handled, yet decode is still called to show it ends in an
        // IOException rather than a non-animated drawable.
        try {
            decoder.decode(open("still.webp"), 4, 4, options);
            fail("a still image decoded as animated");
        } catch (IOException expected) {
            // decoded, as a still drawable, then refused
            assertTrue(expected.getMessage().contains("unexpected drawable type"));
        }
    }

    private InputStream open(String name) {
        // The name resolves against this class's package in the test resources; a missing file
        // gives null.
        return getClass().getResourceAsStream(name);
    }
}
