package o;

/**
 * The application-id suffix of this build's variant, which {@link KnownPackages} joins to its base
 * names; this build's application id (com.app.dream11Pro) carries none.
 */
public final class PackageSuffixProvider {
    private PackageSuffixProvider() {
    }

    public static String getSuffix() {
        return "";
    }
}
