package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class SignatureHasher {
    public static ArrayList<String> getSignatureHashes(Context context, String packageName) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        // 64 is PackageManager.GET_SIGNATURES. Hashes are returned in the order the signatures are
        // listed.
        Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
        ArrayList<String> hashes = new ArrayList<>();
        for (Signature signature : signatures) {
            // digest resets the MessageDigest after each call, so one instance serves every
            // signature.
            hashes.add(toHex(messageDigest.digest(signature.toByteArray())));
        }
        return hashes;
    }

    // Formats bytes as colon-separated uppercase hex pairs.
    public static String toHex(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // Three characters per byte, minus the trailing colon. An empty array gives a length of -1
        // and throws NegativeArraySizeException.
        char[] chars = new char[bytes.length * 3 - 1];
        for (int i = 0; i < bytes.length; i++) {
            // Masking makes the byte unsigned, so {0x0A, 0xFF} gives "0A:FF".
            int value = bytes[i] & 255;
            int position = i * 3;
            chars[position] = hexDigits[value / 16];
            chars[position + 1] = hexDigits[value % 16];
            if (i < bytes.length - 1) {
                chars[position + 2] = ':';
            }
        }
        return new String(chars);
    }
}
