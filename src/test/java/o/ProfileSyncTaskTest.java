/*
 * Tests that a profile sync task stores synced widget entries in a Room database and notifies
 * listeners. The shared SdkState singleton holds the database and the listeners. The test runs the
 * task's background step, drains the main looper, then runs its post-execute step. The After
 * method closes the database and clears it from SdkState, so the next test doesn't find it.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.Room;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import so.plotline.insights.Database.UserDatabase;

@RunWith(RobolectricTestRunner.class)
public class ProfileSyncTaskTest {
    @Test
    public void syncedWidgetsAreStoredAsOneThumbnailPerGroupWithTheFirstLiveWeightAndTheListenersHear() throws Exception {
        // In memory, so nothing persists between tests; main-thread queries are allowed because
        // the task steps and the query all run on the test thread.
        UserDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UserDatabase.class)
                .allowMainThreadQueries().build();
        SdkState.getInstance().setUserDatabase(database);
        List<String> heard = new ArrayList<>();
        SdkState.getInstance().setThumbnailListener(thumbnails -> {
            for (Thumbnail thumbnail : thumbnails) heard.add(thumbnail.key);
        });
        SdkState.getInstance().getWidgetListeners().add(() -> heard.add("changed"));
        // Five entries: three for home with weights 0, 3 and 5, the first with settings and no
        // date, then feed with a past date, and a hidden entry, gone, that must not be heard.
        JSONArray data = new JSONArray("[{\"clientElementId\":\"home\",\"weight\":0,\"settings\":{\"enabled\":true}},"
                + "{\"clientElementId\":\"home\",\"weight\":3,\"date\":\"2999-01-01T00:00:00.000Z\"},"
                + "{\"clientElementId\":\"home\",\"weight\":5,\"date\":\"2999-01-01T00:00:00.000Z\"},"
                + "{\"clientElementId\":\"feed\",\"weight\":2,\"date\":\"2000-01-01T00:00:00.000Z\"},"
                + "{\"clientElementId\":\"gone\",\"weight\":9,\"hidden\":true}]");

        ProfileSyncTask task = new ProfileSyncTask(data, true);
        // Called directly rather than executed, so both steps run in order on the test thread.
        task.doInBackground();
        // Runs whatever the background step posted to the main thread before onPostExecute.
        shadowOf(Looper.getMainLooper()).idle();
        task.onPostExecute(null);

        // Sorted because the order of the notifications is not checked.
        Collections.sort(heard);
        assertEquals(List.of("changed", "feed", "home"), heard);
        // Home is expected to keep 3, from its first entry with a future date, rather than 0 or 5;
        // feed, whose date is past, gets no weight.
        assertEquals(Integer.valueOf(3), SdkState.getInstance().getWidgetWeights().get("home"));
        assertTrue(!SdkState.getInstance().getWidgetWeights().containsKey("feed"));
        try (Cursor rows = database.query("SELECT widgetData FROM widget_data WHERE clientElementId = ?", new Object[]{"home"})) {
            assertTrue(rows.moveToFirst());
            // All three home entries are expected in one row, as a single JSON array.
            assertEquals(3, new JSONArray(rows.getString(0)).length());
        }
    }

    @After
    public void closeDatabase() {
        SdkState.getInstance().getUserDatabase().close();
        SdkState.getInstance().setUserDatabase(null);
    }
}
