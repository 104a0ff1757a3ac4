package o;

import com.app.dream11.model.GameConfig;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The games' configuration for the features: the games this install knows and the one the user
 * plays now (by its WLS id, "1" until another is chosen). Until a list of games is known, every
 * look-up gives null and the list is empty.
 */
public class GameConfigService {
    private final BehaviorSubject<List<GameConfig>> games = BehaviorSubject.createDefault(Collections.<GameConfig>emptyList());
    private volatile String activeWlsId = "1";

    public GameConfig getActiveGameConfig() {
        return getGameByWlsId(activeWlsId);
    }

    public void setActiveGame(String wlsId) {
        activeWlsId = wlsId;
    }

    public List<GameConfig> getGames() {
        return games.getValue();
    }

    /** The current list first, then every later one. */
    public Observable<List<GameConfig>> getGamesObservable() {
        return games;
    }

    public GameConfig getGameByWlsId(String wlsId) {
        for (GameConfig game : getGames()) {
            if (game.getWlsId() != null && game.getWlsId().equals(wlsId)) {
                return game;
            }
        }
        return null;
    }

    public GameConfig getGameByWlsSlug(String slug) {
        for (GameConfig game : getGames()) {
            if (game.getWLSSlug() != null && game.getWLSSlug().equalsIgnoreCase(slug)) {
                return game;
            }
        }
        return null;
    }

    public GameConfig getGameByGameId(String gameId) {
        for (GameConfig game : getGames()) {
            if (game.getGameId() != null && game.getGameId().equals(gameId)) {
                return game;
            }
        }
        return null;
    }
}
