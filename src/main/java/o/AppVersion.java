/*
 * Wraps a non-null version string as a value type whose equality and hash follow that string
 * alone, and adds static lookups of the running app's version code and name through the
 * application context.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
public final class AppVersion {
    private final String version;

    public AppVersion(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.version = value;
    }

    public final String getValue() {
        return this.version;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AppVersion)) {
            return false;
        } else {
            AppVersion other = (AppVersion) o;
            // Intrinsics.areEqual tolerates nulls, but the constructor already rejects a null
            // version, so this acts as a plain String.equals.
            if (!Intrinsics.areEqual(this.version, other.version)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.version.hashCode();
    }

    /** The running app's version code (0 when the package can't be read). */
    public static int code() {
        // Each call goes through DeviceLoader.load again; this class keeps nothing between calls.
        return shared.DeviceLoader.load(com.app.dream11.dream11.DreamApplication.getAppContext()).getVersionCode();
    }

    /** The running app's version name (empty when the package can't be read). */
    public static String name() {
        return shared.DeviceLoader.load(com.app.dream11.dream11.DreamApplication.getAppContext()).getVersionName();
    }

    @Override
    public final String toString() {
        return "_App_Version_String_(value=" + this.version + ')';
    }
}
