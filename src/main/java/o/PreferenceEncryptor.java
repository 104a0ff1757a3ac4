package o;

/** Encrypts preference keys and string values, when encryption is turned on. */
public interface PreferenceEncryptor {
    boolean isEnabled();

    String encrypt(String plain);
}
