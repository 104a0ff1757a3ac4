/*
 * Produces fingerprint strings for an app's signing certificates through PackageManager.
 * getSignatureHash reads the calling app's own signatures and joins Base64 SHA-1 digests with
 * colons, returning an empty string if the package or algorithm is missing. getSignatureHashes
 * reads any named package, returns one SHA-256 digest per signature formatted by toHex, and lets
 * those exceptions reach the caller.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public final class SignatureHasher {
    public static final SignatureHasher INSTANCE = new SignatureHasher();

    public static final String getSignatureHash(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures array.
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            StringBuilder sb = new StringBuilder();
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            Intrinsics.checkNotNullExpressionValue(signatures, "signatures");
            for (Signature signature : signatures) {
                digest.update(signature.toByteArray());
                // digest() also resets the MessageDigest, so each signature is hashed on its own
                // rather than cumulatively.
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
            return "";
        }
    }

    public static ArrayList<String> getSignatureHashes(Context context, String packageName) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
        ArrayList<String> hashes = new ArrayList<>();
        for (Signature signature : signatures) {
            // digest(byte[]) hashes and resets in one call, so the single MessageDigest serves
            // every signature.
            hashes.add(toHex(messageDigest.digest(signature.toByteArray())));
        }
        return hashes;
    }

    // Formats bytes as colon-separated uppercase hex pairs.
    public static String toHex(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // Three chars per byte minus the final colon: a 32-byte SHA-256 digest gives 95 chars,
        // while an empty array makes the length -1 and throws.
        char[] chars = new char[bytes.length * 3 - 1];
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns a negative byte such as -1 into 255, keeping both lookups within 0 to
            // 15.
            int value = bytes[i] & 255;
            int position = i * 3;
            // High nibble then low: 171 gives 171/16 = 10, which is 'A', and 171%16 = 11, which is
            // 'B'.
            chars[position] = hexDigits[value / 16];
            chars[position + 1] = hexDigits[value % 16];
            if (i < bytes.length - 1) {
                chars[position + 2] = ':';
            }
        }
        return new String(chars);
    }

    private SignatureHasher() {
    }
}
