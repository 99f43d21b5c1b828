/*
 * Glide decoders that turn animated WebP data, from a ByteBuffer or an InputStream, into an
 * AnimatedImageDrawable wrapped as a Glide Resource. Each public factory builds one
 * AnimatedWebpDecoder holding the header parsers and array pool, and wraps it in the matching
 * ResourceDecoder. That decoder's handles() calls matchesBuffer or matchesStream, which accept
 * data only when the header parsers report ANIMATED_WEBP. Its decode() builds an ImageDecoder
 * source and passes it to decodeAnimated, which decodes at the requested size and wraps the
 * result. The wrapped drawable is stopped when Glide recycles the resource.
 */
package app.drawables;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

public final class AnimatedWebpDecoder {
    /**
     * Used only by the stream header check; the buffer check and decoding never touch it.
     */
    private final ArrayPool arrayPool;
    /**
     * Header parsers that ImageHeaderParserUtils tries in list order to detect the image type.
     */
    private final List<ImageHeaderParser> parsers;

    private static final class AnimatedDrawableResource implements Resource<Drawable> {
        private final AnimatedImageDrawable animatedDrawable;

        AnimatedDrawableResource(final AnimatedImageDrawable animatedDrawable) {
            this.animatedDrawable = animatedDrawable;
        }

        @Override
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public Drawable get() {
            return this.animatedDrawable;
        }

        @Override
        public int getSize() {
            // Estimates memory as width times height times the ARGB_8888 bytes per pixel (4),
            // doubled; a 100 by 50 drawable gives 100 * 50 * 4 * 2 = 40000 bytes. The intrinsic
            // sizes are those of the drawable as decoded by decodeAnimated.
            return this.animatedDrawable.getIntrinsicWidth() * this.animatedDrawable.getIntrinsicHeight() * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
        }

        @Override
        public void recycle() {
            // Stops playback and removes registered animation callbacks; this resource still holds
            // its reference to the drawable.
            this.animatedDrawable.stop();
            this.animatedDrawable.clearAnimationCallbacks();
        }
    }

    private static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
        private final AnimatedWebpDecoder decoder;

        ByteBufferDecoder(final AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(final ByteBuffer byteBuffer, final Options options) throws IOException {
            return this.decoder.matchesBuffer(byteBuffer);
        }

        @Override
        public Resource<Drawable> decode(final ByteBuffer byteBuffer, final int width, final int height, final Options options) throws IOException {
            return this.decoder.decodeAnimated(ImageDecoder.createSource(byteBuffer), width, height, options);
        }
    }

    private static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
        private final AnimatedWebpDecoder decoder;

        StreamDecoder(final AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(final InputStream inputStream, final Options options) throws IOException {
            return this.decoder.matchesStream(inputStream);
        }

        @Override
        public Resource<Drawable> decode(final InputStream inputStream, final int width, final int height, final Options options) throws IOException {
            // The whole stream is first read into a ByteBuffer, and the source is built from that
            // buffer rather than from the stream.
            return this.decoder.decodeAnimated(ImageDecoder.createSource(ByteBufferUtil.fromStream(inputStream)), width, height, options);
        }
    }

    private AnimatedWebpDecoder(final List<ImageHeaderParser> list, final ArrayPool arrayPool) {
        this.parsers = list;
        this.arrayPool = arrayPool;
    }

    private boolean isAnimatedWebpType(final ImageHeaderParser.ImageType imageType) {
        return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    /**
     * Each factory call creates its own AnimatedWebpDecoder, so the buffer and stream decoders
     * share no instance.
     */
    public static ResourceDecoder<ByteBuffer, Drawable> buildByteBufferDecoder(final List<ImageHeaderParser> list, final ArrayPool pool) {
        return new ByteBufferDecoder(new AnimatedWebpDecoder(list, pool));
    }

    public static ResourceDecoder<InputStream, Drawable> buildStreamDecoder(final List<ImageHeaderParser> list, final ArrayPool pool) {
        return new StreamDecoder(new AnimatedWebpDecoder(list, pool));
    }

    Resource<Drawable> decodeAnimated(final ImageDecoder.Source source, final int width, final int height, final Options options) throws IOException {
        // DefaultOnHeaderDecodedListener applies the requested width, height and Glide options to
        // the decoder once the image header has been read.
        final Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        // Only an AnimatedImageDrawable is accepted; any other drawable type fails the decode with
        // an IOException that names it.
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable)decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated webp, failing: " + decodeDrawable);
    }

    boolean matchesBuffer(final ByteBuffer byteBuffer) throws IOException {
        // Only ANIMATED_WEBP matches, so a still WebP or any other format makes handles() return
        // false.
        return this.isAnimatedWebpType(ImageHeaderParserUtils.getType(this.parsers, byteBuffer));
    }

    boolean matchesStream(final InputStream inputStream) throws IOException {
        // The stream check also hands arrayPool to the header parsers.
        return this.isAnimatedWebpType(ImageHeaderParserUtils.getType(this.parsers, inputStream, this.arrayPool));
    }
}
