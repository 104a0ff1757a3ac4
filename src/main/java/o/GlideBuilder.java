/*
 * Collects optional Glide components through setters, then build turns them into a Glide instance.
 * build fills every component still null with a default and writes it back into the builder's
 * fields. Memory sizes come from one MemorySizeCalculator, so the bitmap pool, array pool and
 * memory cache are sized together. Field names do not match their types: bitmapPool holds the
 * ArrayPool, arrayPool the BitmapPool, memorySizeCalculator the disk cache factory and
 * diskCacheFactory the connectivity monitor factory.
 */
package o;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideExperiments;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.module.AppGlideModule;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.request.RequestOptions;

public final class GlideBuilder {
    private ArrayPool bitmapPool;
    private MemorySizeCalculator calculatorBuilder;
    private BitmapPool arrayPool;
    private GlideExecutor animationExecutor;
    private DiskCache.Factory memorySizeCalculator;
    private MemoryCache memoryCache;
    private ConnectivityMonitorFactory diskCacheFactory;
    private GlideExecutor diskCacheExecutor;
    private Engine engine;
    private boolean isLoggingEnabled;
    private int logLevel;
    private Glide.RequestOptionsFactory defaultRequestOptionsFactory;
    private GlideExecutor sourceExecutor;
    private List<RequestListener<Object>> targetList;
    private final Map<Class<?>, TransitionOptions<?, ?>> transcoders;
    private final GlideExperiments.Builder requestManagerFactory;
    private RequestManagerRetriever.RequestManagerFactory connectivityMonitorFactory;

    public GlideBuilder() {
        transcoders = new androidx.collection.ArrayMap<Class<?>, TransitionOptions<?,?>>();
        requestManagerFactory = new GlideExperiments.Builder();
        // Log.INFO is passed to Glide as its log level unless some other code changes it.
        logLevel = Log.INFO;
        defaultRequestOptionsFactory = new DefaultRequestOptionsFactory();
    }

    /**
     * Despite its name, this stores the disk cache factory; if it is left null, build uses
     * InternalCacheDiskCacheFactory on the given context.
     */
    public GlideBuilder setMemorySizeCalculator(DiskCache.Factory calculator) {
        this.memorySizeCalculator = calculator;
        return this;
    }

    /**
     * The wrapper returns this same RequestOptions object on every build, or a new empty one if
     * null is passed.
     */
    public GlideBuilder setRequestOptions(RequestOptions requestOptions) {
        return setRequestOptionsFactory(new WrappingRequestOptionsFactory(requestOptions));
    }

    public GlideBuilder setRequestOptionsFactory(Glide.RequestOptionsFactory instrument) {
        // Rejects null here, so build never sees a missing options factory.
        this.defaultRequestOptionsFactory = Preconditions.checkNotNull(instrument);
        return this;
    }

    /**
     * Returns void, so it cannot be chained. build has no default for this factory and hands it to
     * RequestManagerRetriever as stored, even if it is null.
     */
    public void setConnectivityMonitorFactory(RequestManagerRetriever.RequestManagerFactory factory) {
        connectivityMonitorFactory = factory;
    }

    /**
     * Only null fields are filled, and the defaults are stored in the fields. A second call on the
     * same builder therefore reuses the executors, pools, caches and engine from the first call.
     */
    public Glide build(Context context,List<GlideModule> modules,AppGlideModule engineParser) {
        if (this.sourceExecutor == null) {
            sourceExecutor = GlideExecutor.newSourceExecutor();
        }

        if (this.diskCacheExecutor == null) {
            diskCacheExecutor = GlideExecutor.newDiskCacheExecutor();
        }

        if (this.animationExecutor == null) {
            animationExecutor = GlideExecutor.newAnimationExecutor();
        }

        // The calculator must be resolved before the pools and the memory cache below, because
        // their sizes are read from it.
        if (this.calculatorBuilder == null) {
            calculatorBuilder = new MemorySizeCalculator.Builder(context).build();
        }

        if (this.diskCacheFactory == null) {
            diskCacheFactory = new DefaultConnectivityMonitorFactory();
        }

        if (this.arrayPool == null) {
            int size = calculatorBuilder.getBitmapPoolSize();
            // A bitmap pool size of zero or less means no LRU pool, so BitmapPoolAdapter is used
            // instead of LruBitmapPool(0).
            if (size > 0) {
                arrayPool = new LruBitmapPool(size);
            } else {
                arrayPool = new BitmapPoolAdapter();
            }
        }

        if (this.bitmapPool == null) {
            bitmapPool = new LruArrayPool(calculatorBuilder.getArrayPoolSizeInBytes());
        }

        if (this.memoryCache == null) {
            memoryCache = new LruResourceCache(calculatorBuilder.getMemoryCacheSize());
        }

        if (this.memorySizeCalculator == null) {
            memorySizeCalculator = new InternalCacheDiskCacheFactory(context);
        }

        if (this.engine == null) {
            // The engine receives the three executors resolved above, plus a new unlimited source
            // executor created only when the engine itself is created.
            engine = new Engine
                    (memoryCache, memorySizeCalculator, diskCacheExecutor, sourceExecutor, GlideExecutor.newUnlimitedSourceExecutor(), animationExecutor, isLoggingEnabled);
        }

        // The listener list is wrapped as unmodifiable, so Glide cannot change the builder's list.
        // A null list becomes the shared empty list.
        if (this.targetList == null) {
            this.targetList = Collections.emptyList();
        } else {
            this.targetList = Collections.unmodifiableList(this.targetList);
        }

        // The same GlideExperiments object goes to both the retriever and Glide, so the two see
        // identical experiment settings.
        GlideExperiments requestManagerSupplier = requestManagerFactory.build();
        RequestManagerRetriever connectivityMonitor = new RequestManagerRetriever(connectivityMonitorFactory,requestManagerSupplier);
        return new Glide
                (context, engine, memoryCache, arrayPool, bitmapPool, connectivityMonitor, this.diskCacheFactory, this.logLevel, this.defaultRequestOptionsFactory, transcoders, targetList, modules, engineParser, requestManagerSupplier);
    }

    public static final class Utils {
        /**
         * The private constructor stops instances of this holder from being created.
         */
        private Utils() {}
    }

    static final class DefaultsHolder {
    }

    public static final class LoadersHolder {
    }

    public static final class ExecutorsHolder {
    }
}
