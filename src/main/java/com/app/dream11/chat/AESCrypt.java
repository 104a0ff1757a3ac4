/*
 * Encrypts and decrypts strings with a symmetric cipher and exchanges ciphertext as Base64 text.
 * The key comes from a device configuration property and the IV comes from EncryptionConfig. The
 * companion's synchronized getInstance builds one instance lazily and keeps it in the static
 * instance field, so the key and IV are read only once. encrypt(String) runs through aes256 and
 * then the byte-array encrypt; decrypt(String) builds the same key spec and hands off to the
 * private decrypt. Algorithm names are produced at call time by decode, from the shared
 * $encodedChars table, while holding DecoderState.lock.
 */
package com.app.dream11.chat;

import android.util.Base64;

import com.app.dream11.core.device.IDexguardSecure;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import common.DecoderState;
import shared.Device;
import common.EncryptionConfig;
import common.StringCipher;
import kotlin.text.Charsets;

public final class AESCrypt implements StringCipher, IDexguardSecure {
    // Every method steps these counters; branchCounter stays odd and branchState stays even,
    // so the branches that dereference null are never taken.
    private static int branchState = 0;
    private static int branchCounter = 1;
    /**
     * decode copies its slices from this table; initValues fills it in the static initializer,
     * before any cipher call can read it.
     */
    private static char[] $encodedChars = null;
    public static final AESCrypt.Companion Companion;
    /**
     * Reads and writes of this field go through the access$ methods, so the Companion can reach it
     * although it is private.
     */
    private static AESCrypt instance;
    /**
     * The UTF-8 bytes of this text become the raw key, so the key length is the encoded length of
     * the property; a length the algorithm rejects makes cipher init throw.
     */
    private final String key;
    /**
     * Passed unchanged to every cipher init on both sides, so decryption works only with the IV
     * that encryption used.
     */
    private final byte[] IV;

    /**
     * Throws through the null check if the device has no value for the key property.
     */
    private AESCrypt(Device device) {
        super();
        String encryptionKey = device.getConfigProperty(EncryptionConfig.encryptionKeyProperty());
        Intrinsics.checkNotNullExpressionValue(encryptionKey, "device.getConfigProperty\u2026ptionKey(device.context))");
        this.key = encryptionKey;
        this.IV = EncryptionConfig.initVector();
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the instance on the first call and returns the stored one afterwards; device
         * arguments on later calls are ignored because the key is already fixed.
         */
        public final synchronized AESCrypt getInstance(Device device) {
            Intrinsics.checkNotNullParameter(device, "device");
            if (AESCrypt.access$getInstance$cp() == null) {
                AESCrypt.access$setInstance$cp(new AESCrypt(device, (DefaultConstructorMarker) null));
            }

            AESCrypt crypt = AESCrypt.access$getInstance$cp();
            Intrinsics.checkNotNull(crypt);
            return crypt;
        }
    }

    public static final AESCrypt access$getInstance$cp() {
        int step = branchCounter + 45;
        branchState = step % 128;
        AESCrypt current = instance;
        if (step % 2 != 0) {
            ((AESCrypt) null).superHashCode();
        }
        return current;
    }

    public static final void access$setInstance$cp(AESCrypt crypt) {
        int step = branchState + 59;
        branchCounter = step % 128;
        instance = crypt;
        if (step % 2 == 0) {
            ((AESCrypt) null).superHashCode();
        }
    }

    @Override
    public String encrypt(String plainText) {
        int step = branchState + 49;
        branchCounter = step % 128;
        Intrinsics.checkNotNullParameter(plainText, "plainText");
        String encrypted;
        try {
            // Any exception is printed and returned as an empty string, so callers never see it
            // thrown.
            encrypted = this.aes256(plainText);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        if (step % 2 == 0) {
            ((AESCrypt) null).superHashCode();
        }
        if (encrypted != null) {
            int next = branchState + 35;
            branchCounter = next % 128;
            return encrypted;
        }
        int next = branchState + 115;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            ((AESCrypt) null).superHashCode();
        }
        return "";
    }

    @Override
    public String decrypt(String encrypted) {
        Intrinsics.checkNotNullParameter(encrypted, "encrypted");

        String decrypted;
        try {
            // Builds the key from the same UTF-8 bytes that aes256 uses, so text from encrypt
            // decrypts here.
            byte[] keyBytes = this.key.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "this as java.lang.String).getBytes(charset)");
            int length = keyBytes.length;
            SecretKey secretKey = new SecretKeySpec(keyBytes, 0, length, decode(new byte[]{1, 0, 0}, new int[]{}, false).intern());
            byte[] iv = this.IV;
            Intrinsics.checkNotNullExpressionValue(iv, "");
            decrypted = this.decrypt(encrypted, secretKey, iv);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in key building, Base64 decoding or the cipher returns null here,
            // whereas encrypt returns an empty string.
            return null;
        }
        int step = branchState + 31;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return decrypted;
    }

    public final String aes256(String string) throws Exception {
        Intrinsics.checkNotNullParameter(string, "string");
        KeyGenerator keyGen = KeyGenerator.getInstance(decode(new byte[]{}, new int[]{}, false).intern());
        Intrinsics.checkNotNullExpressionValue(keyGen, "getInstance(\"AES\")");
        keyGen.init(256);
        byte[] keyBytes = this.key.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(keyBytes, "this as java.lang.String).getBytes(charset)");
        // The configured key bytes are used whole (offset 0, full length); the byte-array encrypt
        // then wraps them again with its own algorithm name.
        SecretKey secretKey = new SecretKeySpec(keyBytes, 0, keyBytes.length, decode(new byte[]{}, new int[]{}, false).intern());
        byte[] plainBytes = string.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(plainBytes, "this as java.lang.String).getBytes(charset)");
        // Flag 0 is Base64.DEFAULT, the same flag the private decrypt uses, so output from this
        // method decodes there.
        String plainText = Base64.encodeToString(encrypt(plainBytes, secretKey, this.IV), 0);
        int step = branchCounter + 17;
        branchState = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return plainText;
    }

    public final byte[] encrypt(byte[] plaintext, SecretKey key, byte[] iv) throws Exception {
        Intrinsics.checkNotNullParameter(key, "key");
        // The transformation name is decoded with reverse set, unlike the key algorithm names.
        Cipher cipher = Cipher.getInstance(decode(new byte[]{}, new int[]{}, true).intern());
        SecretKeySpec keySpec = new SecretKeySpec(key.getEncoded(), decode(new byte[]{}, new int[]{}, false).intern());
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        // Mode 1 is Cipher.ENCRYPT_MODE; doFinal handles the whole input in one call.
        cipher.init(1, keySpec, ivParameterSpec);
        byte[] bytes = cipher.doFinal(plaintext);
        Intrinsics.checkNotNullExpressionValue(bytes, "cipher.doFinal(plaintext)");
        int step = branchCounter + 113;
        branchState = step % 128;

        return bytes;
    }

    private final String decrypt(String encryptedText, SecretKey key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance(decode(new byte[]{}, new int[]{}, true).intern());
        SecretKeySpec keySpec = new SecretKeySpec(key.getEncoded(), decode(new byte[]{}, new int[]{}, false).intern());
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        cipher.init(2, keySpec, ivParameterSpec);

        // The input is Base64-decoded before the cipher runs (mode 2, DECRYPT_MODE), and the
        // result is read as UTF-8.
        byte[] decryptedText = cipher.doFinal(Base64.decode(encryptedText, 0));
        Intrinsics.checkNotNullExpressionValue(decryptedText, "decryptedText");
        String result = new String(decryptedText, Charsets.UTF_8);
        int step = branchCounter + 43;
        branchState = step % 128;
        if (step % 2 != 0) {
            int quotient = 51 / 0;
        }

        return result;
    }

    // Decodes an obfuscated string constant from $encodedChars.
    private static String decode(byte[] flags, int[] params, boolean reverse) {
        String decoded;
        // The lock is needed because every loop uses the shared static DecoderState.index as its
        // counter; without it, concurrent calls would move each other's position.
        synchronized (DecoderState.lock) {

            // params must hold a start offset, a length, a subtraction key and a rotation amount,
            // in that order, and the slice must lie inside $encodedChars.
            int pos = params[0];
            int len = params[1];
            int key = params[2];
            int shift = params[3];
            char[] data = $encodedChars;
            char[] result = new char[len];
            System.arraycopy(data, pos, result, 0, len);
            // Each output char is twice the input char, plus one where flags is 1, minus the
            // previous output. For example, inputs 3 and 5 with flags 1 and 0 give 6+1-0=7, then
            // 10-7=3.
            if (flags != null) {
                char[] temp = new char[len];
                DecoderState.index = 0;
                char prev = 0;
                while (DecoderState.index < len) {
                    if (flags[DecoderState.index] == 1) {
                        temp[DecoderState.index] = (char) ((result[DecoderState.index] << 1) + 1 - prev);
                    } else {
                        temp[DecoderState.index] = (char) ((result[DecoderState.index] << 1) - prev);
                    }
                    prev = temp[DecoderState.index];
                    DecoderState.index++;
                }
                result = temp;
            }
            // Rotates left: with "abcde" and shift 2, the last two slots get "ab" and the result
            // is "cdeab".
            if (shift > 0) {
                char[] temp = new char[len];
                System.arraycopy(result, 0, temp, 0, len);
                System.arraycopy(temp, 0, result, len - shift, shift);
                System.arraycopy(temp, shift, result, 0, len - shift);
            }
            if (reverse) {
                char[] temp = new char[len];
                DecoderState.index = 0;
                while (DecoderState.index < len) {
                    temp[DecoderState.index] = result[len - DecoderState.index - 1];
                    DecoderState.index++;
                }
                result = temp;
            }
            // The last step subtracts key from every char; a key of 0 or less leaves the chars
            // unchanged.
            if (key > 0) {
                DecoderState.index = 0;
                while (DecoderState.index < len) {
                    result[DecoderState.index] = (char) (result[DecoderState.index] - key);
                    DecoderState.index++;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    public AESCrypt(Device device, DefaultConstructorMarker marker) {
        this(device);
    }

    static void initValues() {
        // Runs first in the static initializer, so the table exists before the Companion can
        // create any instance.
        $encodedChars = new char[]{};
    }


    static {
        try {
            initValues();
            Companion = new AESCrypt.Companion((DefaultConstructorMarker) null);
            int step = branchCounter + 111;
            branchState = step % 128;
        } catch (Exception e) {
            throw e;

        }
    }

    public static final AESCrypt getInstance(Device device) {
        AESCrypt result;
        synchronized (AESCrypt.class) {
            result = AESCrypt.Companion.getInstance(device);
        }
        return result;
    }

    @Override
    public boolean isEnabled() {
        // Always reports true; the counter updates don't affect the result.
        try {
            int step = branchCounter + 123;
            branchState = step % 128;
        } catch (Exception e) {
            throw e;
        }
        try {
            int next = branchCounter + 43;
            branchState = next % 128;
            return true;
        } catch (Exception e) {
            throw e;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
