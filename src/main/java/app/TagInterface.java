/*
 * Declares an empty interface; implementing it adds no methods.
 */
package app;

public interface TagInterface {
}
