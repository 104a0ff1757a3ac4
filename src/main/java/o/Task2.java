/*
 * Single callback with no arguments and no result, invoked through run.
 */
package o;

public interface Task2 {
    void run();
}
