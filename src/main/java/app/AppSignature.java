/*
 * Computes a colon-separated, upper-case hex SHA-1 fingerprint of the app's first signing
 * certificate as read from the package manager. getSignatureHash parses the raw signature bytes as
 * an X.509 certificate, digests its encoded form and formats the digest through toHex.
 */
package app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class AppSignature {
    public static String getSignatureHash(Context context) {
        String toStringResult = "";
        try {
            // Any failure here or below, such as a missing package or a parse error, is caught,
            // its stack trace is printed, and the initial empty result is returned.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte [] signature = info.signatures [ 0 ].toByteArray();
            InputStream input =new ByteArrayInputStream(signature);
            CertificateFactory cf = CertificateFactory.getInstance ( "X509" );
            X509Certificate c = ( X509Certificate ) cf.generateCertificate ( input );
            String hexString = null;
            MessageDigest md = MessageDigest.getInstance ( "SHA1" );
            // The digest covers the whole encoded certificate, so the 20-byte SHA-1 result becomes
            // 20 hex pairs joined by 19 colons.
            byte[] publicKey = md.digest(c.getEncoded());
            hexString = toHex(publicKey);
            toStringResult = hexString.toString();
        } catch(Exception e){
            e.printStackTrace();
        }
        return  toStringResult;
    }

    // upper-case hex bytes separated by ':'
    private static String toHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder(2 * bytes.length);

        for (int i = 0; i < bytes.length; i++) {
            // A negative byte sign-extends to an int, so -93 gives "ffffffa3" and the substring
            // below keeps "a3"; 5 gives "5" and is padded to "05".
            String byteString = Integer.toHexString(bytes[i]);

            int length = byteString.length();

            if (length == 1) byteString = "0" + byteString;

            if (length > 2) byteString = byteString.substring(length - 2, length);

            hexString.append(byteString.toUpperCase());

            if (i < (bytes.length - 1)) hexString.append(':');
        }

        return hexString.toString();
    }
}
