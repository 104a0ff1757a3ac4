package o;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.module.AppGlideModule;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.request.RequestOptions;

/**
 * Fills in a default for every component left null, then builds Glide from them.
 */
public final class GlideBuilder {
    private peekValue bitmapPool;
    private layoutChildLeft calculatorBuilder;
    private recycle arrayPool;
    private measureChildCollapseMargins animationExecutor;
    private ensureNavButtonView.valueOf memorySizeCalculator;
    private getViewListMeasuredWidth memoryCache;
    private setLayoutResource diskCacheFactory;
    private measureChildCollapseMargins diskCacheExecutor;
    private getDropDownViewTheme engine;
    private boolean isLoggingEnabled;
    private int logLevel;
    private Glide.RequestOptionsFactory defaultRequestOptionsFactory;
    private measureChildCollapseMargins sourceExecutor;
    private List<SafeIterableMap$AscendingIterator<Object>> targetList;
    private final Map<Class<?>, stopDrag<?, ?>> transcoders;
    private final setOffStateDescriptionOnRAndAbove.values requestManagerFactory;
    private postToMainThread.values connectivityMonitorFactory;

    /**
     * Defaults are an empty transcoder map, INFO log level, and a factory that returns new default
     * options on each call.
     */
    public GlideBuilder() {
        transcoders = new androidx.collection.ArrayMap<Class<?>, stopDrag<?,?>>();
        requestManagerFactory = new setOffStateDescriptionOnRAndAbove.values();
        logLevel = Log.INFO;
        defaultRequestOptionsFactory = new DefaultRequestOptionsFactory();
    }

    public GlideBuilder setMemorySizeCalculator(ensureNavButtonView.valueOf calculator) {
        this.memorySizeCalculator = calculator;
        return this;
    }

    public GlideBuilder setRequestOptions(RequestOptions requestOptions) {
        // A null argument is allowed; the wrapper then returns new default options on each call.
        return setRequestOptionsFactory(new WrappingRequestOptionsFactory(requestOptions));
    }

    public GlideBuilder setRequestOptionsFactory(Glide.RequestOptionsFactory instrument) {
        // Stores the result of newStylesBuilder.invoke, not the given instance itself.
        this.defaultRequestOptionsFactory = newStylesBuilder.invoke(instrument);
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot be chained.
     */
    public void setConnectivityMonitorFactory(postToMainThread.values factory) {
        connectivityMonitorFactory = factory;
    }

    /**
     * Defaults are written back into the fields, so a later build reuses the same instances.
     */
    public Glide build(Context context,List<ArchTaskExecutor$$ExternalSyntheticLambda1> modules,AppGlideModule engineParser) {
        if (this.sourceExecutor == null) {
            sourceExecutor = measureChildCollapseMargins.ah$a();
        }

        if (this.diskCacheExecutor == null) {
            diskCacheExecutor = measureChildCollapseMargins.valueOf();
        }

        if (this.animationExecutor == null) {
            animationExecutor = measureChildCollapseMargins.invoke();
        }

        // Must be set before the array pool, bitmap pool and memory cache below, which are all
        // built from its values.
        if (this.calculatorBuilder == null) {
            calculatorBuilder = new layoutChildLeft._2(context).Instrument();
        }

        if (this.diskCacheFactory == null) {
            diskCacheFactory = new makeOptionalFitsSystemWindows();
        }

        if (this.arrayPool == null) {
            int size = calculatorBuilder.Instrument();
            // A size of zero or less selects getWrappedTypeArray instead of a sized
            // ensureLogoView.
            if (size > 0) {
                arrayPool = new ensureLogoView(size);
            } else {
                arrayPool = new getWrappedTypeArray();
            }
        }

        if (this.bitmapPool == null) {
            bitmapPool = new Toolbar(calculatorBuilder.$values());
        }

        if (this.memoryCache == null) {
            memoryCache = new getChildVerticalGravity(calculatorBuilder.invoke());
        }

        if (this.memorySizeCalculator == null) {
            memorySizeCalculator = new getHorizontalMargins(context);
        }

        // Built after the cache, calculator and executors it takes; the executor from ag$a is not
        // stored in a field.
        if (this.engine == null) {
            engine = new getDropDownViewTheme
                    (memoryCache, memorySizeCalculator, diskCacheExecutor, sourceExecutor, measureChildCollapseMargins.ag$a(), animationExecutor, isLoggingEnabled);
        }

        // Null becomes an empty list; otherwise Glide receives a read-only view of the caller's
        // list.
        if (this.targetList == null) {
            this.targetList = Collections.emptyList();
        } else {
            this.targetList = Collections.unmodifiableList(this.targetList);
        }

        // The same supplier instance goes to both the connectivity monitor and Glide.
        setOffStateDescriptionOnRAndAbove requestManagerSupplier = requestManagerFactory.CampaignStorageManager$storage$2();
        postToMainThread connectivityMonitor = new postToMainThread(connectivityMonitorFactory,requestManagerSupplier);
        return new Glide
                (context, engine, memoryCache, arrayPool, bitmapPool, connectivityMonitor, this.diskCacheFactory, this.logLevel, this.defaultRequestOptionsFactory, transcoders, targetList, modules, engineParser, requestManagerSupplier);
    }

    public static final class Utils {
        private Utils() {}
    }

    static final class DefaultsHolder {
    }

    public static final class LoadersHolder {
    }

    public static final class ExecutorsHolder {
    }
}
