package app;

/**
 * Reference to a menu item, as NullStubs.getMenuItem answers it; it has no members.
 */
public interface MenuItemRef {
}
