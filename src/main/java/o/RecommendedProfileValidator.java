package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Utility class for checking passed objects.
 */
public final class RecommendedProfileValidator {

    /**
     * Checks that the given profile is not null.
     *
     * @param recommendedProfile the object to check
     */
    public static void validate(final flushLollipops recommendedProfile) {
        // Only a null check. Nothing else about the profile is validated.
        Intrinsics.checkNotNullParameter(recommendedProfile, "recommendedProfile");
    }

}
