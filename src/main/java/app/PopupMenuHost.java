package app;

/**
 * Host of a popup menu, whose dismiss action has no members.
 */
public interface PopupMenuHost {
    interface DismissAction {
    }
}
