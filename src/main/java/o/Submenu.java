package o;

/**
 * The submenu an EventRecord belongs to; records only keep a reference to it.
 */
public class Submenu {
}
