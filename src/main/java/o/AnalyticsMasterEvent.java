package o;

import com.app.dream11.model.GameConfig;

/**
 * What the app's analytics events are tracked under (ServiceProvider.getAnalyticsMasterEvent): the
 * game the user plays now, as BaseFeature.trackEvent sends its events.
 */
public final class AnalyticsMasterEvent {
    private final GameConfigService gameConfigService;

    public AnalyticsMasterEvent(GameConfigService gameConfigService) {
        this.gameConfigService = gameConfigService;
    }

    /** The active game; null while none is chosen. */
    public GameConfig getMasterEventType() {
        return gameConfigService.getActiveGameConfig();
    }
}
