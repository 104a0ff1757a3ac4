/*
 * Static lock object and two counters shared across the whole process.
 */
package o;

public class GlobalState {
    public final static Object sLock = new Object();
    public static int sInstanceCount = 0;
    public static int sResetCount = 0;

}
