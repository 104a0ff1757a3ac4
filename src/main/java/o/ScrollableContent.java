/*
 * Empty interface that only extends NestedScrollView and adds no members.
 */
package o;

public interface ScrollableContent extends NestedScrollView {
}
