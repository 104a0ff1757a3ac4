/*
 * Checks that the game config service loads a saved game list from the device's preference store
 * on a background thread, indexes it by game id and by slug, and then makes the game whose id was
 * saved from a link the active one. The test stores two games under "game_config_new" and removes
 * the site id key. It saves game id "3" as the pending link id before creating the service. It
 * then polls for the slug index and for the pending id to clear, because both happen on the
 * loading thread and not in the constructor.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.Device;
import shared.DeviceLoader;
import shared.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class GameConfigServiceTest {
    /**
     * Two games: game "1" with slug "cricket", and game "3" with wlsId "7" and slug "football".
     */
    private static final String STORED = "{\"gameConfigList\":["
            + "{\"id\":\"c1\",\"gameId\":\"1\",\"wlsId\":\"1\",\"WLSSlug\":\"cricket\",\"gameName\":\"Cricket\",\"wlsConfig\":{}},"
            + "{\"id\":\"c2\",\"gameId\":\"3\",\"wlsId\":\"7\",\"WLSSlug\":\"football\",\"gameName\":\"Football\",\"wlsConfig\":{}}]}";

    /**
     * Polls at most 100 times at 50 ms each, about five seconds in all. It returns null if the
     * slug never appears, and the caller's dereference then fails the test.
     */
    private static GameConfig awaitSlug(GameConfigService games, String slug) throws InterruptedException {
        for (int i = 0; i < 100 && games.getGameByWlsSlug(slug) == null; i++) {
            Thread.sleep(50);
        }
        return games.getGameByWlsSlug(slug);
    }

    @Test
    public void theStoredGamesLoadAtTheStartAndALinkedGamesPendingIdIsChosen() throws Exception {
        Device device = DeviceLoader.load(RuntimeEnvironment.getApplication());
        PreferenceStore store = device.getPreferences().get();
        store.putString("game_config_new", STORED);
        store.remove(StorageKeys.siteIdKey);
        // A link to a game whose config is not loaded yet keeps its id (AppFeature.saveGameId).
        new NonUiContext(ServiceFactory.getInstance().getServiceProvider(), DataHolderFactory.getInstance().getProvider()).saveGameId("3");

        GameConfigService games = new GameConfigService(new HttpClient.Default(), device);

        // The slug is stored as "football" and looked up as "FOOTBALL", so a passing test shows
        // the slug lookup ignores case.
        assertEquals("7", awaitSlug(games, "FOOTBALL").getWlsId());
        // The list is indexed before the pending id is applied and cleared, on the loading thread.
        for (int i = 0; i < 100 && !store.getString("deeplink_game_id", "").isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The pending id "3" selected the football entry as active, and the stored id was then set
        // back to empty.
        assertEquals("Football", games.getActiveGameConfig().getGameName());
        assertEquals("", store.getString("deeplink_game_id", ""));
        assertEquals("Cricket", games.getGameByGameId("1").getGameName());
        // An unknown slug gives null and does not throw.
        assertNull(games.getGameByWlsSlug("hockey"));

        // setActiveGame takes a game id, so "1" selects the cricket entry, whose slug keeps its
        // stored lower case.
        games.setActiveGame("1");
        assertEquals("cricket", games.getActiveGameConfig().getWLSSlug());
        // Removes the seeded list so that later tests using this store don't start with it.
        store.remove("game_config_new");
    }
}
