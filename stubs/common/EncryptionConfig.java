// Stand-in that refuses: the AES key's config property name and the initialisation vector of the
// chat data cipher (com.app.dream11.chat.AESCrypt) are key material that is not part of this
// source. Nothing is invented in their place: both calls throw, so no cipher is ever built.
package common;

public final class EncryptionConfig {
    private EncryptionConfig() {
    }

    public static String encryptionKeyProperty() {
        throw new UnsupportedOperationException("The chat cipher's key is not part of this source");
    }

    public static byte[] initVector() {
        throw new UnsupportedOperationException("The chat cipher's initialisation vector is not part of this source");
    }
}
