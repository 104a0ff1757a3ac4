/*
 * Single-method contract for an object that closes and reports a CloseResult.
 */
package o;

public interface Closer {
    CloseResult close();
}
