/*
 * Folds a collection of version matchers into one boolean: allMatch needs every matcher to match,
 * and anyMatch needs at least one.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class VersionMatchers {
    public static final boolean allMatch(Iterable<? extends VersionMatcher<?>> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        boolean result = true;
        // The loop never breaks, so every matcher's matches() is called even after a failure. An
        // empty iterable yields true.
        for (VersionMatcher version : iterable) {
            boolean matches;
            if (version.matches()) {
                matches = true;
            } else {
                matches = false;
            }
            if (!matches) {
                result = false;
            }
        }
        return result;
    }

    public static final boolean anyMatch(Iterable<? extends VersionMatcher<?>> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        boolean result = false;
        for (VersionMatcher version : iterable) {
            boolean matches;
            if (version.matches()) {
                matches = true;
            } else {
                matches = false;
            }
            if (!matches && !result) {
                result = false;
            } else {
                result = true;
            }
            // Returns on the first match, so later matchers are not called. An empty iterable
            // yields false.
            if (result) {
                return true;
            }
        }
        return result;
    }
}
