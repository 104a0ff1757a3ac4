/*
 * Interface with one method for objects that can be refreshed.
 */
package o;

public interface Refreshable {
    void refresh();
}
