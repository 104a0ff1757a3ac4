/*
 * Subclass of setRemovedCount that adds only a public no-argument constructor.
 */
package o;

class ScrollXState extends setRemovedCount {
    public ScrollXState() {
    }
}
