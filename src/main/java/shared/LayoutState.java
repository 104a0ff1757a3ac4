/*
 * Mutable layout counters, flags and a positions array, with no methods.
 */
package shared;

class LayoutState {
    boolean active;
    boolean enabled;
    int anchorCount;
    int count;
    int limit;
    int lineCount;
    int offset;
    int[] positions;
    int sectionCount;
    int size;
    int index;
}
