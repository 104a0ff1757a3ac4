/*
 * Holds a static lock object and an int counter that starts at zero.
 */
package o;

public class SharedState {
    public static final Object LOCK = new Object();
    public static int counter;
}
