/*
 * Derives a SecretKey from a content encryption key with one SHA-2 digest over a byte
 * concatenation. The concatenation holds a four-byte leading field, the key bytes, a four-byte
 * length value, the encryption method name, and length-prefixed party infos, followed by an empty
 * suffix. deriveCbcHmacKey keeps the left half of the digest, and deriveHmacKey keeps the whole
 * digest as an HMAC key. The static counters are shared by all calls, and the branches taken
 * rewrite them. The four key chars must be set, as the static block does first, before
 * decryptString runs.
 */
package o;

import android.text.TextUtils;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import com.nimbusds.jose.util.IntegerUtils;

public class ContentKeyDeriver {
    // Counter state that steers the opaque branches below
    private static int stateCounter = 1;
    private static int decryptCounter = 0;
    private static char keyC;
    private static char decryptKey3;
    private static char keyB;
    private static char keyD;
    private static final byte[] ONE_BYTES;
    private static final byte[] ZERO_BYTES;
    private static final byte[] EMPTY_A;
    private static final byte[] EMPTY_B;

    public static SecretKey deriveCbcHmacKey(SecretKey contentEncryptionKey, EncryptionMethod enc, byte[] partyUInfo,
            byte[] partyVInfo) throws JOSEException {
        ByteArrayOutputStream dataOutputStream = new ByteArrayOutputStream();
        int keyLengthBits;
        try {
            dataOutputStream.write(ONE_BYTES);
            byte[] contentEncryptionKeyBytes = contentEncryptionKey.getEncoded();
            dataOutputStream.write(contentEncryptionKeyBytes);
            // The key size in bits also picks the digest below. For example, a 32-byte key gives
            // 256, so the length field holds 128 and the digest is SHA-256.
            keyLengthBits = contentEncryptionKeyBytes.length * 8;
            // IntegerUtils.toBytes writes a four-byte big-endian int. This method writes half the
            // key size, where the HMAC variant writes the full size.
            dataOutputStream.write(IntegerUtils.toBytes(keyLengthBits / 2));
            dataOutputStream.write(enc.toString().getBytes(TextEncoding.CHARSET));

            // A null party info writes four zero bytes, which is exactly what an empty array
            // writes (length 0, no data), so null and empty give the same derived key.
            if (partyUInfo == null) {
                dataOutputStream.write(ZERO_BYTES);
            } else {
                int next = stateCounter + 101;
                decryptCounter = next % 128;
                dataOutputStream.write(IntegerUtils.toBytes(partyUInfo.length));
                dataOutputStream.write(partyUInfo);
            }

            if (partyVInfo == null) {
                dataOutputStream.write(ZERO_BYTES);
            } else {
                int next = decryptCounter + 21;
                stateCounter = next % 128;
                dataOutputStream.write(IntegerUtils.toBytes(partyVInfo.length));
                dataOutputStream.write(partyVInfo);
                if (next % 2 == 0) {
                    // Opaque branch: fails with a NullPointerException
                    int length = ((Object[]) null).length;
                }
            }
            dataOutputStream.write(EMPTY_A);
        } catch (IOException e) {
            throw new JOSEException(e.getMessage(), e);
        }

        byte[] otherInfo = dataOutputStream.toByteArray();

        MessageDigest messageDigest;
        try {
            // Only key sizes with a matching digest work. For example, a 16-byte key asks for
            // "SHA-128", which fails with NoSuchAlgorithmException and is rethrown as
            // JOSEException.
            messageDigest = MessageDigest.getInstance("SHA-" + keyLengthBits);
        } catch (NoSuchAlgorithmException e) {
            throw new JOSEException(e.getMessage(), e);
        }

        byte[] concatKDF = messageDigest.digest(otherInfo);

        // For a 32-byte key, SHA-256 yields 32 bytes, and the key keeps the first 16.
        int expectedKeyLength = concatKDF.length / 2;

        // The key takes the leftmost half of the digest
        byte[] cmkBytes = new byte[expectedKeyLength];
        System.arraycopy(concatKDF, 0, cmkBytes, 0, expectedKeyLength);
        return new SecretKeySpec(cmkBytes,
                decryptString(new char[]{}, TextUtils.indexOf("", "", 0) + 3).intern());
    }

    public static SecretKey deriveHmacKey(SecretKey contentEncryptionKey, EncryptionMethod enc, byte[] partyUInfo,
            byte[] partyVInfo) throws JOSEException {

        int keyLengthBits;

        ByteArrayOutputStream dataOutputStream = new ByteArrayOutputStream();

        try {
            dataOutputStream.write(ONE_BYTES);
            byte[] contentEncryptionKeyBytes = contentEncryptionKey.getEncoded();
            dataOutputStream.write(contentEncryptionKeyBytes);
            // Unlike the CBC variant, the full bit count is written into the input.
            keyLengthBits = contentEncryptionKeyBytes.length * 8;
            dataOutputStream.write(IntegerUtils.toBytes(keyLengthBits));
            dataOutputStream.write(enc.toString().getBytes(TextEncoding.CHARSET));

            // Null handling matches the CBC variant, so null and empty party info again hash
            // alike.
            if (partyUInfo != null) {
                dataOutputStream.write(IntegerUtils.toBytes(partyUInfo.length));
                dataOutputStream.write(partyUInfo);
            } else {
                dataOutputStream.write(ZERO_BYTES);
                int next = stateCounter + 29;
                decryptCounter = next % 128;
            }

            if (partyVInfo == null) {
                dataOutputStream.write(ZERO_BYTES);
            } else {
                dataOutputStream.write(IntegerUtils.toBytes(partyVInfo.length));
                dataOutputStream.write(partyVInfo);
                int next = decryptCounter + 117;
                stateCounter = next % 128;
            }
            dataOutputStream.write(EMPTY_B);
        } catch (IOException e) {
            throw new JOSEException(e.getMessage(), e);
        }

        byte[] otherInfo = dataOutputStream.toByteArray();

        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-" + keyLengthBits);
        } catch (NoSuchAlgorithmException e) {
            throw new JOSEException(e.getMessage(), e);
        }

        byte[] concatKDF = messageDigest.digest(otherInfo);

        // The whole digest becomes the key, and the algorithm name carries the same bit count. For
        // example, a 32-byte input key gives a 32-byte "HMACSHA256" key.
        return new SecretKeySpec(concatKDF, "HMACSHA" + keyLengthBits);
    }

    /**
     * Processes the input two chars at a time over 16 rounds mixed with the four static key chars,
     * then keeps the first length chars. It holds CipherState.LOCK because CipherState.index is a
     * shared static cursor. An odd input length reads past the array, and a length larger than the
     * input throws.
     */
    private static String decryptString(char[] chars, int length) {
        synchronized (CipherState.LOCK) {
            char[] retVal = new char[chars.length];
            CipherState.index = 0;
            char[] clear = new char[2];
            while (CipherState.index < chars.length) {
                clear[0] = chars[CipherState.index];
                clear[1] = chars[(CipherState.index + 1)];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    clear[1] = (char) (clear[1] -
                            (((clear[0] << 4) + decryptKey3) ^ (clear[0] + sum) ^ ((clear[0] >>> 5) + keyD)));

                    clear[0] = (char) (clear[0] -
                            (((clear[1] << 4) + keyC) ^ (clear[1] + sum) ^ ((clear[1] >>> 5) + keyB)));

                    sum -= 40503;
                }
                retVal[CipherState.index] = clear[0];
                retVal[(CipherState.index + 1)] = clear[1];
                CipherState.index += 2;
            }
            return new String(retVal, 0, length);
        }
    }

    /**
     * Sets the four chars read by decryptString. The static block calls this before anything else.
     */
    static void initKeys() {
        keyB = (char) 0x9A61;
        decryptKey3 = (char) 0xEBB7;
        keyD = (char) 0xE926;
        keyC = (char) 0xCA0C;
    }

    static {
        initKeys();
        int next = decryptCounter + 69;
        stateCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int quotient = 50 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }

        // ONE_BYTES is the leading four-byte field of each concatenation, and ZERO_BYTES is
        // written in place of an absent party info.
        ONE_BYTES = new byte[]{0, 0, 0, 1};
        ZERO_BYTES = new byte[]{0, 0, 0, 0};
        EMPTY_A = new byte[0];
        EMPTY_B = new byte[0];
    }

}
