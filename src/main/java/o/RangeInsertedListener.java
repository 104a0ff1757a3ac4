/*
 * Callback told that count items were inserted starting at position.
 */
package o;

public interface RangeInsertedListener {
    void onRangeInserted(int position, int count);

}
