/*
 * Returns true for FlagSource.NULL whatever the value; for any other source it returns true only
 * when the source is STATIC and the value is non-null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.dream.sports.feature.constants.FlagSource;

public final class FlagSources {
    public static final <T> boolean isUsable(FlagSource flagSource, T t) {
        Intrinsics.checkNotNullParameter(flagSource, "source");
        return flagSource == FlagSource.NULL || !(t == null || flagSource != FlagSource.STATIC);
    }
}
