/*
 * Declares one way to obtain a character array, through getChars.
 */
package o;

public interface CharArraySource {
    char[] getChars();
}
