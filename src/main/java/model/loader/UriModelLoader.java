/*
 * Loads local Android content addressed by a Uri, and only for the file, android.resource and
 * content schemes. The loader itself is generic: it keys each load by the Uri and asks its
 * UriFetcherFactory for a fetcher. Each nested factory plays both roles. It builds a
 * UriModelLoader around itself, and then for each request creates a Glide fetcher that opens the
 * Uri through its ContentResolver as a file descriptor, a stream or an asset file descriptor.
 */
package model.loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import key.ModelKey;
import load.LoadOptions;

/**
 * Base ModelLoader implementation to handle some common {@link Uri} schemes.
 *
 * @param <Data> The type of data the load method will provide for a resource identified by a
 *               {@link Uri} for a resource.
 */
public class UriModelLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Wrapped as unmodifiable so the shared static set cannot be changed; schemes such as http are
     * not in it and are left to other loaders.
     */
    private static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(
                    Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE,
                            ContentResolver.SCHEME_CONTENT)));
    /**
     * Supplies the fetcher for each request and so decides the data type; this loader only keys
     * the load and wraps the fetcher.
     */
    private final UriModelLoader.UriFetcherFactory<Data> factory;

    /**
     * Creates the {@link DataFetcher} that loads the data for a {@link Uri}.
     *
     * @param <Data> The type of data the fetcher will provide.
     */
    public interface UriFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(Uri uri)
                ;
    }

    public UriModelLoader(UriModelLoader.UriFetcherFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public LoadData<Data> buildLoadData(Uri uri, int width, int height,
                                        LoadOptions options) {
        // Width, height and options are not used; the Uri alone selects what is fetched.
        return new LoadData<>(new ModelKey(uri),
                factory.buildFetcher(uri));
    }

    @Override
    public boolean handles(Uri uri) {
        // A relative Uri has a null scheme, and HashSet.contains(null) returns false, so such a
        // Uri is rejected rather than throwing.
        return SCHEMES.contains(uri.getScheme());
    }

    /**
     * Loads {@link ParcelFileDescriptor}s for a {@link Uri}.
     */
    public static class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriFetcherFactory<ParcelFileDescriptor> {

        private final ContentResolver contentResolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(ModelRegistry multiFactory) {
            // Ignores the registry and wraps this factory, so buildFetcher below is what the
            // loader calls for each request.
            return new UriModelLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
            // Opens the Uri as a ParcelFileDescriptor through the resolver when the load runs.
            return new FileDescriptorLocalUriFetcher(contentResolver, uri);
        }
    }

    /**
     * Loads {@link InputStream}s for a {@link Uri}.
     */
    public static class StreamFactory
            implements ModelLoaderFactory<Uri, InputStream>, UriModelLoader.UriFetcherFactory<InputStream> {
        private final ContentResolver contentResolver;

        public StreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(ModelRegistry multiFactory) {
            return new UriModelLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri uri) {
            // Opens the Uri as an InputStream through the resolver when the load runs.
            return new StreamLocalUriFetcher(contentResolver, uri);
        }
    }

    /**
     * Loads {@link AssetFileDescriptor}s for a {@link Uri}.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriFetcherFactory<AssetFileDescriptor> {

        private final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(ModelRegistry multiFactory) {
            return new UriModelLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(final Uri uri) {
            // Opens the Uri as an AssetFileDescriptor through the resolver when the load runs.
            return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
        }
    }
}
