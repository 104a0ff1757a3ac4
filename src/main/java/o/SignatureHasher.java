package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureHasher {
    public static final SignatureHasher INSTANCE = new SignatureHasher();

    public static final String getSignatureHash(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        try {
            // Flag 64 asks the package manager to fill in the signatures array; without it the
            // array can come back null.
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            StringBuilder sb = new StringBuilder();
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            Intrinsics.checkNotNullExpressionValue(signatures, "signatures");
            for (Signature signature : signatures) {
                digest.update(signature.toByteArray());
                // The digest is never reset, so digest() resets it after each signature and each
                // entry hashes only its own certificate bytes.
                sb.append(Base64.encodeToString(digest.digest(), 0));
                sb.append(":");
            }
            // drop the trailing separator
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            String result = sb.toString();
            Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
            return result;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // A missing package or missing SHA1 provider yields an empty string rather than an
            // exception.
            return "";
        }
    }

    private SignatureHasher() {
    }
}
