/*
 * Checks the map of home settings that the promotions provider builds, and its match info fetch
 * when no game is active. The provider is built from app dependencies, and its toMap() reflects
 * the feature flags set when it is called. FeatureFlags is cleared after each test, so a flag set
 * in one test does not carry over.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.DataHolderFactory;

import java.io.Serializable;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePromotionsProviderTest {

    /**
     * Builds a fresh provider for each call, so every map reflects the flags as they stand at that
     * moment.
     */
    private HomePromotionsProvider provider() {
        return new HomePromotionsProvider(new AppHomeDependencies(ServiceFactory.getInstance()),
                DataHolderFactory.getInstance().getProvider());
    }

    @After
    public void clearFlags() {
        FeatureFlags.clear();
    }

    @Test
    public void theHomeMapShowsCustomMatchesOnlyWhileTheContestFlagIsOn() {
        Map<String, Serializable> off = provider().toMap();
        assertEquals(false, off.get("showCustomMatches"));
        // With no promoted tours the map holds 0, and the personalisation variant is an empty
        // text.
        assertEquals(0, off.get("promotedTourIds"));
        assertEquals("", off.get("homePersonalisationVariant"));

        // No experiment says otherwise, so the experiment side defaults to on.
        FeatureFlags.put("is_contest_on_home_enabled", true);
        // One flag turns the custom matches entry on, because the experiment side already counts
        // as on.
        assertEquals(true, provider().toMap().get("showCustomMatches"));
    }

    @Test
    public void withNoActiveGameTheMatchInfoFailsBeforeAnyQuery() {
        // test() subscribes, and the first error recorded is the one checked. The message names
        // the missing active game config.
        Throwable error = provider().fetchMatchInfo(7).test().errors().get(0);
        assertTrue(error.getMessage(), error.getMessage().contains("getActiveGameConfig is null"));
    }
}
