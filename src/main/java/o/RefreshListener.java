/*
 * A callback interface with one no-argument hook, onRefreshStarted.
 */
package o;

public interface RefreshListener {
    void onRefreshStarted();
}
