/*
 * Single-method interface exposing a string through getValue.
 */
package o;

public interface ValueHolder {
    String getValue();
}
