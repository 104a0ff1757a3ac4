/*
 * Seeds an in-memory Room UserDatabase with one attribute row and one event row, and sets it on
 * the SdkState singleton. It then hands three campaigns, each with a parsed condition list, to
 * ConditionTask.partition. The returned pair must hold gold alone in its first list and the other
 * two, in input order, in its second. It also checks the static evaluate on an empty list and on
 * null.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import so.plotline.insights.Database.UserDatabase;

@RunWith(RobolectricTestRunner.class)
public class ConditionTaskTest {
    /**
     * allowMainThreadQueries lets the test's direct SQL and the task's reads run on the test
     * thread.
     */
    private final UserDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UserDatabase.class).allowMainThreadQueries().build();

    @After
    public void close() {
        db.close();
    }

    private static Campaign campaign(String conditions) throws Exception {
        Campaign campaign = new Campaign();
        campaign.conditions = ConditionData.parseList(new JSONArray(conditions));
        return campaign;
    }

    @Test
    public void campaignsArePartitionedByTheUsersStoredEventsAndAttributes() throws Exception {
        // The row is inserted by position into the attributes table: key plan, value gold.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO attributes VALUES ('plan', 'gold')");
        long now = System.currentTimeMillis();
        // The three placeholders are bound in order: now minus 5000 ms, now minus 1000 ms, and a
        // JSON array of three times 5, 3 and 1 seconds before now. The last column is NULL.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO events VALUES ('purchase', 3, ?, ?, ?, NULL)",
                new Object[] {now - 5000, now - 1000, "[" + (now - 5000) + "," + (now - 3000) + "," + (now - 1000) + "]"});
        // The database is set on the singleton before partition runs, so the conditions are judged
        // against these rows.
        SdkState.getInstance().setUserDatabase(db);

        // Condition lists are flat: operands alternate with OPERATOR entries whose relation joins
        // the entries on either side, here an attribute match AND an event count above 2.
        Campaign gold = campaign("[{\"type\":\"ATTRIBUTE\",\"key\":\"plan\",\"operator\":\"EQUALS\",\"value\":\"gold\"},"
                + "{\"type\":\"OPERATOR\",\"relation\":\"AND\"},"
                + "{\"type\":\"EVENT\",\"key\":\"purchase\",\"aggregate\":\"COUNT\",\"operator\":\"GREATER_THAN\",\"value\":\"2\"}]");
        // Same event key, but the count is compared inclusively against 3 and limited by a
        // timerange of 2000.
        Campaign recent = campaign("[{\"type\":\"EVENT\",\"key\":\"purchase\",\"aggregate\":\"COUNT\",\"operator\":\"GREATER_THAN_OR_EQUALS\",\"value\":\"3\",\"timerange\":2000}]");
        // Two attribute conditions joined by OR: plan against the comma-separated set free,trial,
        // and city, which has no stored row, against x.
        Campaign either = campaign("[{\"type\":\"ATTRIBUTE\",\"key\":\"plan\",\"operator\":\"IS_ONE_OF\",\"value\":\"free,trial\"},"
                + "{\"type\":\"OPERATOR\",\"relation\":\"OR\"},"
                + "{\"type\":\"ATTRIBUTE\",\"key\":\"city\",\"operator\":\"NOT_EQUALS\",\"value\":\"x\"}]");

        // The second constructor argument is null; partition returns an android.util.Pair of two
        // campaign lists.
        android.util.Pair<List<Campaign>, List<Campaign>> result = new ConditionTask(Arrays.asList(gold, recent, either), null).partition();

        assertEquals(Collections.singletonList(gold), result.first);
        assertEquals(Arrays.asList(recent, either), result.second);
        // An empty condition list evaluates to true, while a null list evaluates to false.
        assertTrue(ConditionTask.evaluate(Collections.emptyList()));
        assertFalse(ConditionTask.evaluate(null));
    }
}
