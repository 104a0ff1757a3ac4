/*
 * Mutable holder pairing a count, starting at 0, with a Marker, starting null.
 */
package o;

public class MarkerHolder {
    int count = 0;
    Marker marker = null;
}
