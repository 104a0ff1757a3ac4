package app;

/**
 * Host of item entries; an entry has no members.
 */
public interface ItemHost {
    interface Entry {
    }
}
