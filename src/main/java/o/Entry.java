package o;

/**
 * An entry of o.RefCountedRegistry: how many hold it, and the handle it keeps while it is held.
 */
public class Entry {
    public int count;
    public Object handle;
}
