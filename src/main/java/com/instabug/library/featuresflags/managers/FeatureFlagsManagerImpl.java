/*
 * Stores, trims, removes, clears and reads feature flags through a database manager, gated by the
 * mode held in the configs provider. Each public method hands its work to the ordered executor
 * under the same "ff_executor" key. Writes return to the caller at once, while reads are submitted
 * the same way and the caller blocks on the result. Every internal step except clearing logs and
 * does nothing when the mode is 0. In that mode adds, trims and removals have no effect, and reads
 * return null.
 */
package com.instabug.library.featuresflags.managers;

import com.instabug.library.featuresflags.caching.FeatureFlagsDBManager;
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProvider;
import com.instabug.library.featuresflags.model.IBGFeatureFlag;
import com.instabug.library.util.extenstions.LogExtensionsKt;
import com.instabug.library.util.threading.OrderedExecutorService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class FeatureFlagsManagerImpl implements FeatureFlagsManager {

    public static final Companion INSTANCE = new Companion(null);
    private final FeatureFlagsConfigsProvider configsProvider;
    private final FeatureFlagsDBManager dbManager;
    private final OrderedExecutorService executor;

    public FeatureFlagsManagerImpl(FeatureFlagsConfigsProvider configsProvider, FeatureFlagsDBManager featuresFlagDBManager, OrderedExecutorService executor) {
        this.configsProvider = configsProvider;
        this.dbManager = featuresFlagDBManager;
        this.executor = executor;
    }

    @Override
    public void addFeatureFlags(final IBGFeatureFlag... ibgFeatureFlags) {
        // Returns at once. Validation, insertion and trimming run later on the executor, so
        // rejected flags are reported only through the log.
        this.executor.execute("ff_executor", () -> FeatureFlagsManagerImpl.addFeatureFlagsInternal(this, ibgFeatureFlags));
    }

    @Override
    public void trimFeatureFlags() {
        this.executor.execute("ff_executor", () -> FeatureFlagsManagerImpl.trimFeatureFlagsInternal(this));
    }

    @Override
    public void removeFeatureFlags(final String... featuresFlags) {
        this.executor.execute("ff_executor", () -> FeatureFlagsManagerImpl.removeFeatureFlagsInternal(this, featuresFlags));
    }

    @Override
    public void clearFeatureFlags() {
        this.executor.execute("ff_executor", () -> FeatureFlagsManagerImpl.clearFeatureFlagsInternal(this));
    }

    @Override
    public List<IBGFeatureFlag> getFeatureFlagsByRatio(final float ratio) {
        try {
            // Blocks the calling thread until the executor task returns its list, which is null in
            // mode 0.
            return (List) this.executor.submit("ff_executor", () -> FeatureFlagsManagerImpl.getFeatureFlagsByRatioInternal(this, ratio)).get();
        } catch (Throwable throwable) {
            // Any failure from submit or get is rethrown unchanged through rethrow, so checked
            // exceptions escape without a throws clause.
            throw rethrow(throwable);
        }
    }

    private static final void addFeatureFlagsInternal(FeatureFlagsManagerImpl this$0, IBGFeatureFlag[] ibgFeatureFlags) {
        String message;
        IBGFeatureFlag copiedFlag;
        if (this$0.configsProvider.getMode() == 0) {
            LogExtensionsKt.log("Feature flags mode is disabled from BE");
            return;
        }
        ArrayList validFlags = new ArrayList();
        for (IBGFeatureFlag flag : ArraysKt.asList(ibgFeatureFlags)) {
            // A key or value longer than 70 characters after trimming rejects the whole flag. E.g.
            // a 71-character key is logged and skipped, but a key padded with spaces to 80
            // characters passes if it is 70 characters long once trimmed.
            if (StringsKt.trim((CharSequence) flag.getKey()).toString().length() > 70 || (flag.getValue() != null && StringsKt.trim((CharSequence) flag.getValue()).toString().length() > 70)) {
                message = String.format("Feature Flag %1s wasn’t added. Max allowed key/value characters limit is 70 characters.", Arrays.copyOf(new Object[]{flag.getKey()}, 1));
                LogExtensionsKt.log(message);
            } else if (StringsKt.trim((CharSequence) flag.getKey()).toString().length() == 0) {
                LogExtensionsKt.log("Feature Flag with empty key wasn’t added.");
            } else {
                String value = flag.getValue();
                // Stored flags hold the trimmed key and value, so " a " and "a" end up as the same
                // key. A null value stays null.
                copiedFlag = flag.copy(StringsKt.trim((CharSequence) flag.getKey()).toString(), value != null ? StringsKt.trim((CharSequence) value).toString() : null);
                validFlags.add(copiedFlag);
            }
        }
        // When every flag was rejected or the array was empty, nothing is inserted and no trim
        // runs.
        if (validFlags.size() > 0) {
            IBGFeatureFlag[] flagsArray = (IBGFeatureFlag[]) validFlags.toArray(new IBGFeatureFlag[0]);
            this$0.dbManager.insertFlags((IBGFeatureFlag[]) Arrays.copyOf(flagsArray, flagsArray.length));
            // Trimming right after insertion keeps the stored flags within the store limit held by
            // the configs provider.
            this$0.dbManager.trimToLimit(this$0.configsProvider.getStoreLimit());
        }
    }

    private static final void trimFeatureFlagsInternal(FeatureFlagsManagerImpl this$0) {
        if (this$0.configsProvider.getMode() != 0) {
            this$0.dbManager.trimToLimit(this$0.configsProvider.getStoreLimit());
        } else {
            LogExtensionsKt.log("Feature flags mode is disabled from BE");
        }
    }

    private static final void clearFeatureFlagsInternal(FeatureFlagsManagerImpl this$0) {
        // Clears in every mode: the server's mode 0 is what asks for it (FeatureFlagsConfigsHandler).
        this$0.dbManager.deleteAll();
    }

    private static final List getFeatureFlagsByRatioInternal(FeatureFlagsManagerImpl this$0, float ratio) {
        if (this$0.configsProvider.getMode() != 0) {
            return this$0.dbManager.loadFlags(ratio);
        }
        LogExtensionsKt.log("Feature flags mode is disabled from BE");
        // Callers of getFeatureFlagsByRatio receive this null, not an empty list, when the mode is
        // 0.
        return null;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    private static final void removeFeatureFlagsInternal(FeatureFlagsManagerImpl this$0, String[] featuresFlags) {
        if (this$0.configsProvider.getMode() != 0) {
            FeatureFlagsDBManager featureFlagsDBManager = this$0.dbManager;
            // Keys are trimmed the same way as on insert, so removing " a " deletes the flag
            // stored as "a".
            ArrayList keys = new ArrayList(featuresFlags.length);
            int i = 0;
            int length = featuresFlags.length;
            while (i < length) {
                keys.add(StringsKt.trim((CharSequence) featuresFlags[i]).toString());
                i++;
            }
            // All keys go to the database in a single deleteByKeys call, even when the array is
            // empty.
            featureFlagsDBManager.deleteByKeys(keys);
            return;
        }
        LogExtensionsKt.log("Feature flags mode is disabled from BE");
    }
}
