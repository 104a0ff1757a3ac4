package o;

/**
 * Interface that gets called when a state of any gesture handler is changed
 */
public interface GestureHandlerStateListener {
    /**
     * newState is paired with the handler identified by handlerTag.
     */
    void setGestureHandlerState(int newState, int handlerTag);
}
