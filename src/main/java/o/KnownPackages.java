/*
 * Holds a fixed set of three package names, each with the same suffix from PackageSuffixProvider
 * appended, built once when the class loads.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashSet;

public final class KnownPackages {
    private static final HashSet<String> PACKAGES;
    static {
        HashSet<String> list = new HashSet<>();
        list.add(Intrinsics.stringPlus("com.app.dream11staging", (Object) PackageSuffixProvider.getSuffix()));
        list.add(Intrinsics.stringPlus("com.app.dream11Pro", (Object) PackageSuffixProvider.getSuffix()));
        list.add(Intrinsics.stringPlus("com.garmeza.fantasy.cricket.football.kabaddi", (Object) PackageSuffixProvider.getSuffix()));
        PACKAGES = list;
    }
    /**
     * Callers receive the same set instance on every call, not a copy.
     */
    public static final HashSet<String> getPackages() {
        return PACKAGES;
    }
}
