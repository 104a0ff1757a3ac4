/*
 * Shared static state, created at class load: a char and a counter that start at zero, plus a lock
 * object.
 */
package app;

public class CharLockState {
    public static char lastChar;
    public final static Object lock;
    public static int counter;
    
    static {
        CharLockState.lastChar = '\0';
        lock = new Object();
        CharLockState.counter = 0;
    }
}
