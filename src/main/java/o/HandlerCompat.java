/*
 * Declares no members of its own and only extends isAtLeastR.
 */
package o;

public interface HandlerCompat extends isAtLeastR {
}
