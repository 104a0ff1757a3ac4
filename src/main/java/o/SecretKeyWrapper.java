/*
 * Returns a SecretKey unchanged, or wraps it in WrappedSecretKey when its algorithm name differs
 * from a string built by decode. Static seed and index values are updated on each call, and the
 * parity of their sums chooses the branch. decode rebuilds a string from a slice of encoded while
 * holding CipherState.lock, because it loops with the shared CipherState.cursor.
 */
package o;

import common.CipherState;
import javax.crypto.SecretKey;

public class SecretKeyWrapper {

    private static int seed = 1;
    private static int index = 0;
    private static char[] encoded = {};

    // Returns the key itself, or a wrapper when its algorithm does not match the decoded name.
    public static SecretKey wrapIfNeeded(SecretKey unwrappedKey) {
        // seed is never assigned in this class, so it stays 1. The sum is therefore 88, which is
        // even, and the first branch runs.
        int i = seed + 87;
        index = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            // A null key is returned unchanged before any algorithm comparison.
            if ((unwrappedKey != null ? 1 : 0) != 1) {
                int i1 = seed + 13;
                index = i1 % 128;
                int i2 = i1 % 2;
                return unwrappedKey;
            }
        } else {
            int i1;
            try {
                // always throws NullPointerException
                ((SecretKeyWrapper) null).baseHashCode();
                i1 = unwrappedKey != null ? 44 : 11;
            } catch (Throwable e) {
                throw e;
            }
            if (i1 == 11) {
                int i2 = seed + 13;
                index = i2 % 128;
                int i3 = i2 % 2;
                return unwrappedKey;
            }
        }
        // With seed 1 this gives 78, which is even, so decode is called with isClockwise false.
        int i3 = seed + 77;
        index = i3 % 128;
        // intern returns the canonical copy of the decoded name. A key whose algorithm differs
        // from that name is wrapped; a matching key is returned as it is.
        if (i3 % 2 != 0 ? !unwrappedKey.getAlgorithm().equals(decode(new byte[0], true, new int[0]).intern()) : !unwrappedKey.getAlgorithm().equals(decode(new byte[0], false, new int[0]).intern())) {
            return new WrappedSecretKey(unwrappedKey);
        }
        int i4 = seed + 13;
        index = i4 % 128;
        int i5 = i4 % 2;
        return unwrappedKey;
    }

    /**
     * data holds, in order, the start offset in encoded, the length, a value subtracted from each
     * char, and a rotation count.
     */
    private static String decode(byte[] isCompressed, boolean isClockwise, int[] data) {
        String decodedString;
        int offset;
        int length;
        int secretkeyIndex;
        int character;
        int index;
        // Held for the whole decode because CipherState.cursor is shared static state used as the
        // loop counter.
        synchronized (CipherState.lock) {
            offset = data[0];
            length = data[1];
            secretkeyIndex = data[2];
            character = data[3];
            char[] decodedCharArray = new char[length];
            System.arraycopy(encoded, offset, decodedCharArray, 0, length);
            // When flags are given, each output char is the input char doubled, plus its flag bit,
            // minus the previous output char. Example: input 3 with flag 1 and previous 0 gives 7;
            // then input 5 with flag 0 gives 10-7 = 3.
            if (isCompressed != null) {
                int length2 = length;
                char[] generatedSecretKeyChars = new char[length2];
                char c = 0;
                // The step 2 - 1 advances the cursor by one.
                for (CipherState.cursor = 0; CipherState.cursor < length2; CipherState.cursor += 2 - 1) {
                    if (isCompressed[CipherState.cursor] == 1) {
                        generatedSecretKeyChars[CipherState.cursor] = (char) (((decodedCharArray[CipherState.cursor] << 1) + 1) - c);
                    } else {
                        generatedSecretKeyChars[CipherState.cursor] = (char) ((decodedCharArray[CipherState.cursor] << 1) - c);
                    }
                    c = generatedSecretKeyChars[CipherState.cursor];
                }
                decodedCharArray = generatedSecretKeyChars;
            }
            // Rotates left by the count. Example: length 5 and count 2 turn a,b,c,d,e into
            // c,d,e,a,b.
            if (character > 0) {
                char[] generatedSecretKeyChars2 = new char[length];
                System.arraycopy(decodedCharArray, 0, generatedSecretKeyChars2, 0, length);
                index = length - character;
                System.arraycopy(generatedSecretKeyChars2, 0, decodedCharArray, index, character);
                System.arraycopy(generatedSecretKeyChars2, character, decodedCharArray, 0, index);
            }
            // Reverses the array end to end.
            if (isClockwise) {
                int length3 = length;
                char[] generatedSecretKeyChars3 = new char[length3];
                for (CipherState.cursor = 0; CipherState.cursor < length3; CipherState.cursor++) {
                    generatedSecretKeyChars3[CipherState.cursor] = decodedCharArray[(length - CipherState.cursor) - 1];
                }
                decodedCharArray = generatedSecretKeyChars3;
            }
            // Subtracts data[2] from every char.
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
     * Returns Object's identity-based hash code.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
