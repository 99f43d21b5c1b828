package model.loader;

import androidx.core.util.Pools;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import load.LoadOptions;
import util.Checks;

/**
 * Creates {@link ModelLoader ModelLoaders} from the registered factories for a given model and
 * data class.
 */
public class ModelRegistry {
    /**
     * Holds no state, so one instance is shared by every registry built with the public
     * constructor.
     */
    private static final MultiModelLoaderFactory DEFAULT_FACTORY = new MultiModelLoaderFactory();
    /**
     * Returned by build when every matching entry was skipped as already in use, so a recursive
     * request ends with a loader that handles nothing instead of an exception.
     */
    private static final ModelLoader<Object, Object> EMPTY_LOADER = new NullModelLoader();
    private final List<ModelLoaderEntry<?, ?>> entries = new ArrayList<>();
    /**
     * Entries whose factory is being built further up the current call chain. Factories call back
     * into this registry, and the synchronized methods are reentrant on the same thread, so nested
     * calls see this set.
     */
    private final Set<ModelLoaderEntry<?, ?>> entriesInUse = new HashSet<>();
    private final Pools.Pool<List<Throwable>> listPool;
    private final MultiModelLoaderFactory factory;

    public ModelRegistry(Pools.Pool<List<Throwable>> listPool) {
        this(listPool, DEFAULT_FACTORY);
    }

    /**
     * Lets a different MultiModelLoaderFactory be supplied in place of the shared default.
     */
    ModelRegistry(
            Pools.Pool<List<Throwable>> listPool,
            MultiModelLoaderFactory factory) {
        this.listPool = listPool;
        this.factory = factory;
    }

    /**
     * Claims no model and builds no load data.
     */
    private static class NullModelLoader implements ModelLoader<Object, Object> {
        NullModelLoader() {
        }

        @Override
        public boolean handles(Object model) {
            return false;
        }

        @Override
        public LoadData<Object> buildLoadData(Object model, int width, int height,
                                              LoadOptions options) {
            return null;
        }
    }

    /**
     * Adds the given factory after the factories that are already registered.
     */
    synchronized <Model, Data> void append(
            Class<Model> modelClass, Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        add(modelClass, dataClass, factory, /*append=*/ true);
    }

    private <Model, Data> void add(
            Class<Model> modelClass,
            Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory,
            boolean append) {
        ModelLoaderEntry<Model, Data> entry =
                new ModelLoaderEntry<>(modelClass, dataClass, factory);
        // Appending adds at the end, so earlier registrations are tried first; otherwise the entry
        // goes to index 0 and is tried ahead of all others.
        entries.add(append ? entries.size() : 0, entry);
    }

    /**
     * Returns the data classes of all registered entries that handle the given model class.
     */
    synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (ModelLoaderEntry<?, ?> entry : entries) {
            // Each data class appears once, in first-registration order. Matching is by
            // assignability, so an entry registered for Object.class matches every model class.
            if (!result.contains(entry.dataClass) && entry.handlesModel(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    public synchronized <Model, Data> ModelLoader<Model, Data> build(
            Class<Model> modelClass, Class<Data> dataClass) {
        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            boolean ignoredAnyEntries = false;
            for (ModelLoaderEntry<?, ?> entry : entries) {
                // Avoid stack overflow recursively creating model loaders by only creating loaders in
                // recursive requests if they haven't been created earlier in the chain. For example:
                // If we have a A -> [B, C] mapping, and a B -> [A, D] mapping a request for A would
                // normally bubble up to both B and C, and request both A and D from B. The A request
                // from B would then bubble up to both B and C, and request both A and D from B
                // ad infinitum. By skipping creating loaders for entries that we're already creating a
                // loader for as part of a recursive call, we avoid the infinite loop.
                if (entriesInUse.contains(entry)) {
                    ignoredAnyEntries = true;
                    continue;
                }
                if (entry.handlesModelAndData(modelClass, dataClass)) {
                    // Marked before building so that a recursive build from inside the factory
                    // skips this entry. Unmarked right after so sibling entries further down the
                    // chain can still use it.
                    entriesInUse.add(entry);
                    @SuppressWarnings("unchecked") // Checked by handles.
                    ModelLoader<Model, Data> loader = (ModelLoader<Model, Data>) buildLoader(entry);
                    entriesInUse.remove(entry);
                    loaders.add(loader);
                }
            }

            final ModelLoader<Model, Data> result;
            // Several loaders are combined into one multi-loader. A single loader is returned as
            // is. Zero gives the empty loader only if some match was skipped for recursion;
            // otherwise nothing is registered for the pair.
            if (loaders.size() > 1) {
                result = factory.build(loaders, listPool);
            } else if (loaders.size() == 1) {
                result = loaders.get(0);
            } else {
                if (ignoredAnyEntries) {
                    result = emptyLoader();
                } else {
                    // We can't generate a model loader for the given arguments with the currently registered
                    // set of factories.
                    throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
                }
            }
            return result;
        } catch (Throwable t) {
            // The throw unwinds every frame of this chain, so no entry is still under
            // construction; clearing all of them keeps later builds from skipping entries that
            // were never unmarked.
            entriesInUse.clear();
            throw t;
        }
    }

    @SuppressWarnings("unchecked")
    private static <Model, Data> ModelLoader<Model, Data> emptyLoader() {
        return (ModelLoader<Model, Data>) EMPTY_LOADER;
    }

    @SuppressWarnings("unchecked")
    private <Model, Data> ModelLoader<Model, Data> buildLoader(ModelLoaderEntry<?, ?> entry) {
        // Every factory result goes through Checks.notNull before it is cast.
        return (ModelLoader<Model, Data>) Checks.notNull(entry.factory.build(this));
    }

    /**
     * Builds the {@link ModelLoader ModelLoaders} of all entries that handle the given model class.
     */
    synchronized <Model> List<ModelLoader<Model, ?>> getModelLoaders(
            Class<Model> modelClass) {
        try {
            List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
            for (ModelLoaderEntry<?, ?> entry : entries) {
                // Entries in use are skipped without note, so a recursive request can get an empty
                // list here instead of an exception.
                if (entriesInUse.contains(entry)) {
                    continue;
                }
                if (entry.handlesModel(modelClass)) {
                    entriesInUse.add(entry);
                    loaders.add(this.<Model, Object>buildLoader(entry));
                    entriesInUse.remove(entry);
                }
            }
            return loaders;
        } catch (Throwable t) {
            entriesInUse.clear();
            throw t;
        }
    }

    @SuppressWarnings("unchecked")
    private <Model, Data> ModelLoaderFactory<Model, Data> getFactory(ModelLoaderEntry<?, ?> entry) {
        return (ModelLoaderFactory<Model, Data>) entry.factory;
    }

    /**
     * Removes every entry that handles the given model and data class and returns their factories.
     */
    synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> remove(
            Class<Model> modelClass, Class<Data> dataClass) {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> factories = new ArrayList<>();
        Iterator<ModelLoaderEntry<?, ?>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            ModelLoaderEntry<?, ?> entry = iterator.next();
            // Matching is by assignability, so removing (String, InputStream) also removes an
            // entry registered for (Object, InputStream).
            if (entry.handlesModelAndData(modelClass, dataClass)) {
                // Removing through the iterator keeps the loop's traversal valid while the list
                // shrinks.
                iterator.remove();
                factories.add(this.<Model, Data>getFactory(entry));
            }
        }
        return factories;
    }

    /**
     * Removes the entries for the given model and data class, appends the given factory and returns
     * the removed factories.
     */
    synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> replace(
            Class<Model> modelClass, Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        // The new factory goes to the end, behind any entries for other classes that remain.
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removed = remove(modelClass, dataClass);
        append(modelClass, dataClass, factory);
        return removed;
    }

    /**
     * No equals or hashCode is defined, so entries compare by identity, and two registrations of
     * the same classes are tracked separately in entriesInUse.
     */
    private static class ModelLoaderEntry<Model, Data> {
        private final Class<Model> modelClass;
        final Class<Data> dataClass;
        final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public ModelLoaderEntry(
                Class<Model> modelClass,
                Class<Data> dataClass,
                ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean handlesModel(Class<?> modelClass) {
            // True when the argument is this class or a subtype, e.g. an entry for Object handles
            // String.
            return this.modelClass.isAssignableFrom(modelClass);
        }

        public boolean handlesModelAndData(Class<?> modelClass, Class<?> dataClass) {
            return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }
    }

    static class MultiModelLoaderFactory {
        public <Model, Data> MultiModelLoader<Model, Data> build(
                List<ModelLoader<Model, Data>> loaders, Pools.Pool<List<Throwable>> throwableListPool) {
            return new MultiModelLoader<>(loaders, throwableListPool);
        }
    }
}
