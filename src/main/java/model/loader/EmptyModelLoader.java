/*
 * A pass-through loader whose data is the model itself: it accepts any model, keys the load by
 * that model and hands the model back unchanged to the callback without any I/O. A single shared
 * loader and a single shared factory are reused for every type through unchecked casts, since
 * neither keeps any state tied to a type.
 */
package model.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import key.ModelKey;
import load.DataOrigin;
import load.LoadOptions;

public class EmptyModelLoader<Model> implements ModelLoader<Model, Model> {
    private static final EmptyModelLoader<?> INSTANCE = new EmptyModelLoader<>();

    /**
     * Always returns {@code true}.
     */
    @Override
    public boolean handles(Model model) {
        return true;
    }

    @Override
    public LoadData<Model> buildLoadData(
            Model model, int width, int height, LoadOptions options) {
        // The fetcher only holds the model; nothing is produced until loadData returns it.
        return new LoadData<>(new ModelKey(model), new EmptyModelLoader.EmptyDataFetcher<Model>(model));
    }

    /**
     * Returns a singleton instance of {@link EmptyModelLoader} typed to the specific Model type
     * requested.
     */
    @SuppressWarnings("unchecked")
    public static <T> EmptyModelLoader<T> getInstance() {
        return (EmptyModelLoader<T>) INSTANCE;
    }

    private static class EmptyDataFetcher<Model> implements DataFetcher<Model> {
        private final Model model;

        EmptyDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Model> callback) {
            // Delivers the model at once on the calling thread and ignores the priority; with
            // nothing opened there is nothing to release, so cleanup and cancel are empty.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @SuppressWarnings("unchecked")
        @Override
        public Class<Model> getDataClass() {
            // The data class is the model's runtime class, so a null model would throw here.
            return (Class<Model>) model.getClass();
        }

        @Override
        public DataOrigin getDataSource() {
            // Reported as local because the data is the in-memory model itself.
            return DataOrigin.LOCAL;
        }
    }

    /**
     * Returns a new instance.
     *
     * @deprecated Use {@link #getInstance()} instead.
     */
    @Deprecated
    public EmptyModelLoader() {
    }

    /**
     * A factory for returning an {@link EmptyModelLoader}.
     */
    public static class EmptyModelLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
        private static final EmptyModelLoaderFactory<?> INSTANCE = new EmptyModelLoaderFactory<>();

        @Override
        public ModelLoader<Model, Model> build(ModelRegistry registry) {
            // The registry is not consulted; the shared loader is returned on every call.
            return EmptyModelLoader.getInstance();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

        @SuppressWarnings("unchecked")
        public static <T> EmptyModelLoaderFactory<T> getInstance() {
            return (EmptyModelLoaderFactory<T>) INSTANCE;
        }

        /**
         * @deprecated Use {@link #getInstance()} instead.
         */
        @Deprecated
        public EmptyModelLoaderFactory() {
        }
    }
}
