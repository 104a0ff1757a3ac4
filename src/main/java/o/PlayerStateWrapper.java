/*
 * Subclasses the Conviva PlayerStateManager without changes and passes the SystemFactory straight
 * to its constructor.
 */
package o;

import com.conviva.api.SystemFactory;
import com.conviva.sdk.PlayerStateManager;

public class PlayerStateWrapper extends PlayerStateManager {
    public PlayerStateWrapper(SystemFactory context) {
        super(context);
    }
}
