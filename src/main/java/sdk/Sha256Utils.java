/*
 * Hashes the UTF-8 bytes of a string with SHA-256 and returns the 32-byte digest; an unavailable
 * algorithm surfaces as NoSuchAlgorithmException.
 */
package sdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Utils {

    public static byte[] sha256(String input) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(input.getBytes(StandardCharsets.UTF_8));
        return md.digest();
    }
}
