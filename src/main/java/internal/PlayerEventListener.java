package internal;

import androidx.media3.common.Player;

/**
 * Hears the player events of an SDK video view (its state, errors, first frame), registered on the
 * view's player as it is made.
 */
public interface PlayerEventListener extends Player.Listener {
}
