package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * Facts about installed packages.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    /**
     * The SHA-1 digest of each signing certificate of the package, Base64 without line breaks, in
     * the order the package manager lists them.
     *
     * @throws PackageManager.NameNotFoundException when the package is not installed
     */
    public static ArrayList<String> getPackageDigests(Context context, String packageName) throws Exception {
        Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        ArrayList<String> digests = new ArrayList<>();
        if (signatures == null) {
            return digests;
        }
        for (Signature signature : signatures) {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            digests.add(Base64.encodeToString(digest.digest(signature.toByteArray()), Base64.NO_WRAP));
        }
        return digests;
    }
}
