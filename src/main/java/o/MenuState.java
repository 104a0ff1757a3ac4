package o;

/**
 * The menu state a menu result listener is made with; no caller reads a member of it.
 */
public interface MenuState {
}
