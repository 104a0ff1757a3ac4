package o;

/**
 * A submenu item a menu result listener is made for; no caller reads a member of it.
 */
public interface SubmenuItem {
}
