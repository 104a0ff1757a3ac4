/*
 * Checks the property map of the UseThisTeamClicked analytics event. A null argument is left out
 * of the map, and each value given appears under its property name, unwrapped from its value
 * class.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Map;

import o.ArcCurveFit$Arc;
import o.TeamCardSortingRankValue;
import o.TourPackFlagValue;
import o.FilterSelectionValue;
import o.DifferentialInterpolator;
import o.SortSelectionValue;
import o.EventSourceValue;
import o.GuruTeamCountValue;
import o.RoundIdProperty;

import org.junit.Test;

public class UseThisTeamClickedTest {

    @Test
    public void sendsRequiredValuesAndOnlyTheOptionalOnesGiven() {
        // Thirteen values are given. With eventName they make the 14 entries counted below, so the
        // nulls and the two trailing zeros add no entries.
        UseThisTeamClicked event = new UseThisTeamClicked(null, null, null, new FavouritedByYouValue(true),
                new FilterSelectionValue("ALL"), null, new GuruIdValue(42), null, new GuruSortingRankValue(3),
                new GuruTeamCountValue(5), null, null, null, null, null, null, null, null, new RoundIdProperty(7), null, null,
                null, null, null, new SenderIdValue("u1"), null, null, new SortSelectionValue("RANK"),
                new EventSourceValue("CHAT"), new ArcCurveFit$Arc("Cricket"), null, new TeamCardSortingRankValue(2), null,
                new DifferentialInterpolator(99), new TourPackFlagValue(false), 0, 0);
        Map<String, Object> properties = event.getProperties();
        assertEquals("UseThisTeamClicked", properties.get("eventName"));
        assertEquals(42, properties.get("guruId"));
        assertEquals("ALL", properties.get("filterSelection"));
        assertEquals(5, properties.get("guruTeamCount"));
        assertEquals(7, properties.get("roundId"));
        // The value wrapped by ArcCurveFit$Arc appears under sportsName, and
        // DifferentialInterpolator's value appears under tourId further down.
        assertEquals("Cricket", properties.get("sportsName"));
        assertEquals(2, properties.get("teamCardSortingRank"));
        assertEquals(99, properties.get("tourId"));
        assertEquals(false, properties.get("tourPackFlag"));
        // No rank was given, so the key is absent rather than mapped to null.
        assertFalse(properties.containsKey("rank"));
        assertEquals(14, properties.size());
    }
}
