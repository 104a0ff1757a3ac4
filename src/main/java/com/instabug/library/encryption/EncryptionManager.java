/*
 * encryptWithStaticKey gets the key from staticKey, which caches it in a static field after first
 * reading it from the SDK's preferences, or generating and saving it there. The text is then
 * encrypted under a random 12-byte IV, and the IV and cipher text are packed into one Base64
 * string. Because the IV is fresh each time, the same text encrypts differently on every call.
 */
package com.instabug.library.encryption;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.instabug.library.Instabug;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.util.InstabugSDKLogger;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what the SDK writes to disk (its logs) with the install's one AES key, made on first
 * use and kept in the SDK's preferences: each text becomes Base64 of a fresh IV followed by its
 * AES/GCM cipher text.
 */
public final class EncryptionManager {
    private static final String KEY_PREFERENCE = "ib_static_encryption_key";
    /**
     * A reader must split the decoded bytes at this length to recover the IV ahead of the cipher
     * text.
     */
    private static final int IV_BYTES = 12;
    /**
     * doFinal appends this 128-bit tag to the cipher text, making it 16 bytes longer than the
     * UTF-8 input.
     */
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static volatile SecretKey staticKey;

    private EncryptionManager() {
    }

    /** The text encrypted; null when it can't be (no SDK context yet, or a cipher failure). */
    public static String encryptWithStaticKey(String text) {
        try {
            SecretKey key = staticKey();
            if (key == null) {
                return null;
            }
            byte[] iv = new byte[IV_BYTES];
            // GCM needs an IV that is never repeated under the same key, so each call draws a new
            // one.
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // For example, a 2-byte text gives 2 + 16 bytes from doFinal, so the result is 12 + 18
            // = 30 bytes, which Base64 without wrapping turns into 40 characters.
            byte[] result = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            InstabugSDKLogger.e("IBG-Core", "Couldn't encrypt", e);
            return null;
        }
    }

    /**
     * Synchronized so that concurrent first calls make only one key; otherwise two threads could
     * each generate and store a different key.
     */
    private static synchronized SecretKey staticKey() throws GeneralSecurityException {
        if (staticKey != null) {
            return staticKey;
        }
        Context context = Instabug.getApplicationContext();
        if (context == null) {
            // Nothing is cached here, so a later call retries once the SDK has its context.
            return null;
        }
        SharedPreferences preferences = CoreServiceLocator.getInstabugSharedPreferences(context, "instabug_encryption");
        String stored = preferences.getString(KEY_PREFERENCE, null);
        if (stored != null) {
            staticKey = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        } else {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            staticKey = generator.generateKey();
            // apply writes to disk asynchronously; the key is already cached in memory for this
            // process.
            preferences.edit().putString(KEY_PREFERENCE, Base64.encodeToString(staticKey.getEncoded(), Base64.NO_WRAP)).apply();
        }
        return staticKey;
    }
}
