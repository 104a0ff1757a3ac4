/*
 * Declares encrypt and decrypt on strings plus an isEnabled flag.
 */
package common;

public interface StringCipher {

    String decrypt(String data);

    String encrypt(String data);

    boolean isEnabled();
}
