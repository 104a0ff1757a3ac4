/*
 * SecretKey that passes format and encoded bytes through from the wrapped key but reports an
 * algorithm name built by its own decode. Each of the three getters updates the static seed and
 * index values. decode follows the same steps as the one in SecretKeyWrapper.
 */
package o;

import common.CipherState;
import javax.crypto.SecretKey;

public class WrappedSecretKey implements SecretKey {

    /**
     * Wrapped key. It is not checked for null, and getFormat and getEncoded call it directly.
     */
    final SecretKey secretKey;

    public WrappedSecretKey(SecretKey secretKey) {
        this.secretKey = secretKey;
    }

    private static int seed = 1;

    private static int index;

    private static char[] encoded = {};

    @Override
    public String getAlgorithm() {
        // Both arms of the conditional call decode with the same arguments, so the name does not
        // depend on the parity.
        int newSeed = seed + 93;
        index = newSeed % 128;
        String decoded = (newSeed % 2 != 0 ? decode(new byte[0], false, new int[0]) : decode(new byte[0], false, new int[0])).intern();
        // Trace with seed 1: index becomes 94, then 94+105 = 199, which is odd, so seed becomes 71
        // and the name is returned.
        int oldIndex = index + 105;
        seed = oldIndex % 128;
        if (oldIndex % 2 == 0) {
            // always throws NullPointerException
            int r0 = ((java.lang.Object[]) null).length;
        }
        return decoded;
    }

    @Override
    public String getFormat() {
        // Example: starting from index 0 the sum is 71, which is odd, so the wrapped key's format
        // is returned.
        int i = index + 71;
        seed = i % 128;
        String format;
        if (i % 2 != 0) {
            format = this.secretKey.getFormat();
        } else {
            format = this.secretKey.getFormat();
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        return format;
    }

    @Override
    public byte[] getEncoded() {
        // Example: starting from index 0 the sum is 101, which is odd, so the wrapped key's bytes
        // are returned.
        int i = index + 101;
        seed = i % 128;
        int i1 = i % 2;
        byte[] keyBytes;
        if (i1 != 0) {
            keyBytes = this.secretKey.getEncoded();
        } else {
            keyBytes = this.secretKey.getEncoded();
            // always throws NullPointerException
            ((WrappedSecretKey) null).baseHashCode();
        }
        // Continuing that example, (101+99) % 128 stores 72 in index for the next call.
        int i3 = seed + 99;
        int i4 = i3 % 128;
        index = i4;
        int i5 = i3 % 2;
        return keyBytes;
    }

    /**
     * data layout: the start offset in encoded, the length, a value subtracted from each char, and
     * a rotation count.
     */
    private static String decode(byte[] isCompressed, boolean isClockwise, int[] data) {
        String decodedString;
        int offset;
        int length;
        int secretkeyIndex;
        int character;
        int index;
        // Holding the lock keeps other decoders from moving the shared CipherState.cursor during
        // this loop.
        synchronized (CipherState.lock) {
            offset = data[0];
            length = data[1];
            secretkeyIndex = data[2];
            character = data[3];
            char[] decodedCharArray = new char[length];
            System.arraycopy(encoded, offset, decodedCharArray, 0, length);
            // When a flag array is present, each char becomes twice itself plus its flag, minus
            // the char produced just before it.
            if (isCompressed != null) {
                int length2 = length;
                char[] generatedSecretKeyChars = new char[length2];
                char c = 0;
                for (CipherState.cursor = 0; CipherState.cursor < length2; CipherState.cursor++) {
                    if (isCompressed[CipherState.cursor] == 1) {
                        generatedSecretKeyChars[CipherState.cursor] = (char) (((decodedCharArray[CipherState.cursor] << 1) + 1) - c);
                    } else {
                        generatedSecretKeyChars[CipherState.cursor] = (char) ((decodedCharArray[CipherState.cursor] << 1) - c);
                    }
                    c = generatedSecretKeyChars[CipherState.cursor];
                }
                decodedCharArray = generatedSecretKeyChars;
            }
            // Shifts chars left by the rotation count, wrapping the front ones to the end.
            if (character > 0) {
                char[] generatedSecretKeyChars2 = new char[length];
                System.arraycopy(decodedCharArray, 0, generatedSecretKeyChars2, 0, length);
                index = length - character;
                System.arraycopy(generatedSecretKeyChars2, 0, decodedCharArray, index, character);
                System.arraycopy(generatedSecretKeyChars2, character, decodedCharArray, 0, index);
            }
            // Reverses the char order.
            if (isClockwise) {
                int length3 = length;
                char[] generatedSecretKeyChars3 = new char[length3];
                for (CipherState.cursor = 0; CipherState.cursor < length3; CipherState.cursor++) {
                    generatedSecretKeyChars3[CipherState.cursor] = decodedCharArray[(length - CipherState.cursor) - 1];
                }
                decodedCharArray = generatedSecretKeyChars3;
            }
            // Lowers every char by data[2].
            if (secretkeyIndex > 0) {
                int length4 = length;
                for (CipherState.cursor = 0; CipherState.cursor < length4; CipherState.cursor++) {
                    decodedCharArray[CipherState.cursor] = (char) (decodedCharArray[CipherState.cursor] - data[2]);
                }
            }
            decodedString = new String(decodedCharArray);
        }
        return decodedString;
    }

    /**
     * Object's identity hash code.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
