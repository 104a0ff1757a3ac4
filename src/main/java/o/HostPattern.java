/*
 * Parses a host pattern once at construction and tests hostnames against it. Plain patterns need
 * an exact match, a leading "*." allows exactly one subdomain label, and "*.*" matches every
 * hostname.
 */
package o;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

import okhttp3.HttpUrl;

public final class HostPattern {
    private final String host;
    private final boolean matchAll;
    private final String pattern;
    private final boolean wildcardSubdomain;

    public HostPattern(String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        this.pattern = pattern;
        this.wildcardSubdomain = StringsKt.startsWith(pattern, "*.", false);
        this.matchAll = Intrinsics.areEqual(this.pattern, "*.*");
        this.host = this.wildcardSubdomain ? HttpUrl.Companion.get("http://" + pattern.substring(2)).host() : HttpUrl.Companion.get("http://" + this.pattern).host();
    }

    public final boolean isMatchAll() {
        return this.matchAll;
    }

    public final boolean matches(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        if (!this.wildcardSubdomain) {
            return Intrinsics.areEqual(hostname, this.host);
        }
        // Example: "*.example.com" gives host "example.com". For "a.example.com" the first dot is
        // at 1, which leaves 11 characters equal to the host, so it matches. "a.b.example.com"
        // leaves 13 characters and fails.
        int dotIndex = StringsKt.indexOf((CharSequence) hostname, '.', 0, false);
        if (!this.matchAll) {
            // The region comparison is case-sensitive.
            if (hostname.length() - dotIndex - 1 != this.host.length() || !StringsKt.regionMatches(hostname, dotIndex + 1, this.host, 0, this.host.length(), false)) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // Intrinsics uses the parsed host and the wildcard flag only, not the raw pattern text.
        if (!(obj instanceof HostPattern) || !Intrinsics.areEqual(this.host, ((HostPattern) obj).host) || this.wildcardSubdomain != ((HostPattern) obj).wildcardSubdomain) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        Object[] values = new Object[]{this.host, Boolean.valueOf(this.wildcardSubdomain)};
        return Arrays.hashCode(values);
    }

    public String toString() {
        return "Host(pattern=" + this.pattern + ')';
    }
}
