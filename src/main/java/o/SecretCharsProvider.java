/*
 * Single-method contract for handing out a character array on request.
 */
package o;

public interface SecretCharsProvider {
    char[] getChars();
}
