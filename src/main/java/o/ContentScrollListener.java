/*
 * Callback with one method that receives a string when scrolling starts.
 */
package o;

public interface ContentScrollListener {
    void onScrollStarted(String str);
}
