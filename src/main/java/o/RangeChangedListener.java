/*
 * Callback told that count items starting at position have changed.
 */
package o;

public interface RangeChangedListener {

    void onRangeChanged(int position, int count);
}
