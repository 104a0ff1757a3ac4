package o;

import com.conviva.sdk.PlayerStateManager;

/**
 * Player state manager created from a player context.
 */
public class PlayerStateWrapper extends PlayerStateManager {
    public PlayerStateWrapper(PlayerContext context) {
        super(context);
    }
}
