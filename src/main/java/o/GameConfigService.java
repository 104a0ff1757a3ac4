package o;

import com.app.dream11.model.GameConfig;

import io.reactivex.Observable;

import shared.Device;

/**
 * The games' configuration under the names the features call: o.GameConfigRepository, over the
 * app's REST client and the device's settings (the stored list, the chosen game by its WLS id, the
 * pending id of a linked game).
 */
public class GameConfigService extends GameConfigRepository {

    public GameConfigService(HttpClient httpClient, Device device) {
        super(httpClient::httpInterface, device, device);
    }

    public GameConfig getActiveGameConfig() {
        return getSelectedGame();
    }

    public void setActiveGame(String wlsId) {
        saveSelectedGame(wlsId);
    }

    public GameConfig getGameByWlsId(String wlsId) {
        return getByWlsId(wlsId);
    }

    public GameConfig getGameByWlsSlug(String slug) {
        return getBySlug(slug);
    }

    public GameConfig getGameByGameId(String gameId) {
        return getByGameId(gameId);
    }

    /** A fetch of the games: the fetched list, or the list held when the fetch fails. */
    public Observable<java.util.List<GameConfig>> getGamesObservable() {
        return fetchGameConfigs();
    }
}
