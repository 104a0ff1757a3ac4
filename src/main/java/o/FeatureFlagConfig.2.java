/*
 * Holds the settings of the feature-flag plugin: whether it is on, per-key default values, the
 * callback to notify, a fallback switch, a time-to-live in seconds and a persistence switch, on
 * top of the HTTP config and plugin tag kept by PluginConfig. Instances come from Builder, which
 * takes the callback up front, needs defaultConfig and httpConfig set before build, and tags the
 * result with Plugins.FEATURE_FLAG. The getters return the stored fields as they are.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.dream.sports.pluggermodule.playground.Plugins;

import java.util.HashMap;

public final class FeatureFlagConfig extends PluginConfig {
    private boolean enabled;
    /**
     * Outer keys map to inner string-to-value maps; the map passed in is stored directly, not
     * copied.
     */
    private HashMap<String, HashMap<String, Object>> defaultConfig;
    private FeatureFlagCallback featureFlagCallback;
    private boolean fallbackEnabled;
    private long ttlSeconds;
    private boolean persistent;

    private FeatureFlagConfig(boolean z, HashMap<String, HashMap<String, Object>> hashMap, FeatureFlagCallback featureFlagCallback, boolean z2, long j, boolean z3, HttpConfig httpConfig, Plugins plugins) {
        super(httpConfig, plugins);
        this.enabled = z;
        this.defaultConfig = hashMap;
        this.featureFlagCallback = featureFlagCallback;
        this.fallbackEnabled = z2;
        this.ttlSeconds = j;
        this.persistent = z3;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final HashMap<String, HashMap<String, Object>> getDefaultConfig() {
        return this.defaultConfig;
    }

    public final FeatureFlagCallback getFeatureFlagCallback() {
        return this.featureFlagCallback;
    }

    public final boolean isFallbackEnabled() {
        return this.fallbackEnabled;
    }

    public final long getTtlSeconds() {
        return this.ttlSeconds;
    }

    public final boolean isPersistent() {
        return this.persistent;
    }

    // The fourth flag is accepted but not stored.
    public FeatureFlagConfig(boolean z, HashMap hashMap, FeatureFlagCallback featureFlagCallback, boolean z2, boolean z3, long j, boolean z4, HttpConfig httpConfig, Plugins plugins) {
        // Reorders into the private constructor: z3 becomes the fallback flag, and the ttl j moves
        // ahead of the persistence flag z4.
        this(z, hashMap, featureFlagCallback, z3, j, z4, httpConfig, plugins);
    }

    public static final class Builder {
        private HttpConfig httpConfig;
        private boolean persistent;
        private boolean fallbackEnabled;
        private boolean unusedFlag;
        private HashMap<String, HashMap<String, Object>> defaultConfig;
        private boolean enabled;
        private final FeatureFlagCallback featureFlagCallback;
        private long ttlSeconds;

        public Builder(FeatureFlagCallback featureFlagCallback) {
            Intrinsics.checkNotNullParameter(featureFlagCallback, "featureFlagCallback");
            this.featureFlagCallback = featureFlagCallback;
            // TTL defaults to 120 seconds unless ttlSeconds is called.
            this.ttlSeconds = 120L;
        }

        public final Builder httpConfig(HttpConfig httpConfig) {
            Intrinsics.checkNotNullParameter(httpConfig, "httpConfig");
            this.httpConfig = httpConfig;
            return this;
        }

        public final Builder defaultConfig(HashMap<String, HashMap<String, Object>> hashMap) {
            // Null is rejected here with an exception naming the parameter "config".
            Intrinsics.checkNotNullParameter(hashMap, "config");
            this.defaultConfig = hashMap;
            return this;
        }

        public final Builder enabled(boolean z) {
            this.enabled = z;
            return this;
        }

        public final Builder fallbackEnabled(boolean z) {
            this.fallbackEnabled = z;
            return this;
        }

        public final Builder ttlSeconds(long j) {
            this.ttlSeconds = j;
            return this;
        }

        public final FeatureFlagConfig build() {
            boolean z = this.enabled;
            HashMap<String, HashMap<String, Object>> hashMap = this.defaultConfig;
            // build throws UninitializedPropertyAccessException when defaultConfig was never set;
            // httpConfig below is checked the same way.
            if (hashMap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("defaultConfig");
                hashMap = null;
            }
            HttpConfig httpConfig = this.httpConfig;
            if (httpConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("httpConfig");
                httpConfig = null;
            }
            // unusedFlag fills the slot the public constructor drops and fallbackEnabled the one
            // it keeps; the builder has no setter for persistent, so it is passed as false.
            return new FeatureFlagConfig(z, hashMap, this.featureFlagCallback, this.unusedFlag, this.fallbackEnabled, this.ttlSeconds, this.persistent, httpConfig, Plugins.FEATURE_FLAG);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Builder)) {
                return false;
            }
            Builder builder = (Builder) obj;
            return Intrinsics.areEqual(this.featureFlagCallback, builder.featureFlagCallback);
        }

        @Override
        public int hashCode() {
            return this.featureFlagCallback.hashCode();
        }

        @Override
        public String toString() {
            return "Builder(featureFlagCallback=" + this.featureFlagCallback + ')';
        }
    }
}
