/*
 * Creates an ad session tied to the content playback session. createSession acts only when a
 * client exists, this monitor has no session yet (internalSessionId is -2) and no player state
 * manager is held. It passes the content monitor's session id as the parent. cleanupPlayerMonitor
 * runs the parent cleanup before the ad-specific cleanup hook.
 */
package o;

import com.conviva.api.ConvivaException;
import com.conviva.sdk.ConvivaLegacyPlayerMonitor;

public class ConvivaAdMonitor extends ConvivaLegacyPlayerMonitor {
    @Override
    public void cleanupPlayerMonitor() {
        super.cleanupPlayerMonitor();
        onAdPlayerMonitorCleanUp();
    }

    public ConvivaAdMonitor(setDisplayMode mode, sendExtraCommand command) {
        super(mode, command);
    }

    @Override
    public void createSession() {
        if (mClient != null && this.internalSessionId == -2 && playerStateManagerAPI == null) {
            ConvivaLegacyPlayerMonitor contentPlayerMonitor = (ConvivaLegacyPlayerMonitor) getContentPlayerMonitor();
            // With no content monitor, -2 is passed as the parent session id.
            int sessionId = contentPlayerMonitor != null ? contentPlayerMonitor.internalSessionId : -2;
            try {
                playerStateManagerAPI = mClient.getPlayerStateManager();
                onPlayerInfoChanged();
                playerStateManagerAPI.setClientMeasureInterface(this);
                this.internalSessionId = mClient.createAdSession(sessionId, contentMetadata, playerStateManagerAPI, "4.0.42 ");
            } catch (ConvivaException unused) {
                // Clearing the manager lets a later createSession call try again, because
                // internalSessionId stays -2 after a failure.
                playerStateManagerAPI = null;
            }
        }
    }
}
