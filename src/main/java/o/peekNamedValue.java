/*
 * Declares no members of its own and only extends hasMipMap.
 */
package o;

public interface peekNamedValue extends hasMipMap {
}
