package o;

/**
 * Receives events sent by a player to its registered listeners.
 */
public interface PlayerEventListener {
    void onEvent(PlayerEvent event);
}
