package o;

public interface StatusEventListener {
    /**
     * Receives each StatusEvent as it is delivered.
     */
    void onEvent(StatusEvent event);
}
