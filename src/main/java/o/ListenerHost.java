package o;

/**
 * Holds event listeners for an owner. The no-op listeners (ActionBarBackgroundDrawable,
 * ActionBarContainer, ActionBarContextView) are created for an owner and read none of its members.
 */
public interface ListenerHost {

    /** The object a listener is created for. */
    interface Owner {
    }
}
