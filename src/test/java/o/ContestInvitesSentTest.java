/*
 * Checks how ContestInvitesSent.invoke turns thirteen wrapped values into an analytics property
 * map and how its int bitmask drops arguments. Each non-null value goes under its own key, and an
 * eventName entry is always added. A mask bit set at argument position n (bit 1 << n) makes that
 * argument count as null, and null values are left out of the map.
 */
package o;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ContestInvitesSentTest {

    @Test
    public void propertiesGoUnderTheEventKeysAndUnsetOnesAreLeftOut() {
        // A mask of 0 keeps every argument as given, so all thirteen values plus eventName make
        // fourteen entries.
        ContestInvitesSent event = new ContestInvitesSent(new ContestShareSourceValue("chat"), new ContestCreationSourceValue("home"),
                new getValueFor("url-1"), new getObjectVariableValue(4), new releaseAll("mega"), new ContestId("c9"),
                new addToGoal("public"), new updateReferencesWithNewDefinition(49), new copy("share"), new initScreen(2),
                new RoundIdProperty(77), new TimeBeforeRL(15), new DifferentialInterpolator(5), 0);
        // Key spellings are mixed, such as Contestcreationsource against contestCategory, and map
        // equality compares them exactly.
        Map<String, Object> expected = new HashMap<>();
        expected.put("eventName", "ContestInvitesSent");
        expected.put("ContestShareSource", "chat");
        expected.put("Contestcreationsource", "home");
        expected.put("channelUrl", "url-1");
        expected.put("channel_member_count", 4);
        expected.put("contestCategory", "mega");
        expected.put("contestId", "c9");
        expected.put("contestType", "public");
        expected.put("entryFee", 49);
        expected.put("flow", "share");
        expected.put("noOfGroups", 2);
        expected.put("roundId", 77);
        expected.put("timeBeforeRL", 15);
        expected.put("tourId", 5);
        assertEquals(expected, event.invoke());

        // Mask bits null their argument: 1 | 1024 drops the share source and the round.
        Map<String, Object> masked = new ContestInvitesSent(new ContestShareSourceValue("chat"), null, null, null, null, null,
                null, null, null, null, new RoundIdProperty(77), null, new DifferentialInterpolator(5), 1 | 1024).invoke();
        // The eleven null arguments are left out as well, so only eventName and tourId remain.
        assertEquals(2, masked.size());
        assertEquals(5, masked.get("tourId"));
        // The no-argument constructor still yields the eventName entry, giving a map of size 1.
        assertEquals(1, new ContestInvitesSent().invoke().size());
    }
}
