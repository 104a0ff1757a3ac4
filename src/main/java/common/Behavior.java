/*
 * Declares one no-argument callback, dispatch, that returns nothing.
 */
package common;

public interface Behavior {
    void dispatch();
}
