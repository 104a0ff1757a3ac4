package o;

/**
 * One item that a ChooserProvider's iterator hands out.
 */
public interface ChooserItem {
}
