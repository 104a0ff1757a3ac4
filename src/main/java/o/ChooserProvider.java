/*
 * Factory that turns a ChooserItem array into an iterator handing out items through next.
 */
package o;

public interface ChooserProvider {
    ItemIterator newChooser(ChooserItem[] items);

    public interface ItemIterator {
        ChooserItem next();
    }
}
