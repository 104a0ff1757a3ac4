package o;

public interface populateConstraint {
    /**
     * Callback carrying the position and item count of an inserted range.
     */
    void onRangeInserted(int position, int count);

}
