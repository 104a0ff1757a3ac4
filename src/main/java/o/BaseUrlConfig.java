/*
 * Immutable holder for one non-null base URL string, whose equality and hash code come from that
 * string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
public final class BaseUrlConfig {
    private final String baseUrl;

    public BaseUrlConfig(String baseUrl) {
        // Null is rejected here, so equals and hashCode never see a null URL and hashCode can call
        // the string's hashCode directly.
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseUrlConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.baseUrl, (Object) ((BaseUrlConfig) other).baseUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.baseUrl.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is EventsBlacklistingConfig, not this class's name, so log output
        // shows that label.
        return "EventsBlacklistingConfig(baseUrl=" + this.baseUrl + ')';
    }
}
