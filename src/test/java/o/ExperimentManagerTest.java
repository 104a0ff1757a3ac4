/*
 * Runs the ExperimentManager singleton against FakeSource and collects its statuses. The first
 * test shows that a value read during the session keeps that value after a refetch, that new
 * experiments still show up, and that a failed fetch is tried four times in all. The second test
 * uses reflection to put the static fields back to their state before initialize. It shows that a
 * refresh before initialize does not stop the fetches after it.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A plain Application: the app's start would load its own stored experiments in the background meanwhile. */
// A process of its own (another sandbox): fetches that earlier tests' app starts left running would
// take this manager's turns.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "sandbox.experiments")
public class ExperimentManagerTest {

    /**
     * Builds an experiment whose variables are {"value": value}.
     */
    static Experiment experiment(String name, boolean value) {
        JsonObject variables = new JsonObject();
        variables.addProperty("value", value);
        return new Experiment(name, variables);
    }

    /** Answers each fetch with the map set, or with an error while none is set. */
    static class FakeSource implements ExperimentDataSource {
        /**
         * While null, every fetch fails with an "offline" error.
         */
        Map<String, Experiment> answer;
        /**
         * Counts fetch calls; the test resets it between phases.
         */
        int fetches;

        @Override
        public HashMap<String, Experiment> getCachedExperiments() {
            // The cache is always empty, so every value comes from fetch.
            return new HashMap<>();
        }

        @Override
        public void setOverrides(List<String> list) {
        }

        @Override
        public void fetch(Function1<? super Map<String, Experiment>, Unit> success, Function1<? super Throwable, Unit> failure) {
            fetches++;
            if (answer != null) {
                success.invoke(answer);
            } else {
                failure.invoke(new RuntimeException("offline"));
            }
        }

        @Override
        public void save(Map<String, Experiment> experiments) {
        }

        @Override
        public void clear() {
        }
    }

    @Test
    public void aReadExperimentKeepsItsSessionValueAndAFailedFetchIsRetriedThreeTimes() {
        FakeSource source = new FakeSource();
        StartedExperiments.over(source);
        List<String> statuses = new ArrayList<>();
        ExperimentManager.INSTANCE.getStatusSubject().subscribe(statuses::add);

        Map<String, Experiment> first = new HashMap<>();
        first.put("pinned", experiment("pinned", true));
        source.answer = first;
        // The fetch completes during this call, because the first status is already there when the
        // call returns.
        ExperimentManager.INSTANCE.observeLogs();
        assertEquals("fetchSuccess", statuses.get(0));
        assertTrue(ExperimentManager.INSTANCE.getBoolean("pinned", "value", false, false));

        Map<String, Experiment> second = new HashMap<>();
        second.put("pinned", experiment("pinned", false));
        second.put("fresh", experiment("fresh", true));
        source.answer = second;
        // setOverrides leads to another fetch, which answers with the second map.
        ExperimentManager.INSTANCE.setOverrides(new ArrayList<>());
        // "pinned" now fetches as false but still reads true: a value read earlier keeps its
        // session value.
        assertTrue(ExperimentManager.INSTANCE.getBoolean("pinned", "value", false, false));
        // "fresh" was never read before, so it reports the newly fetched true.
        assertTrue(ExperimentManager.INSTANCE.getBoolean("fresh", "value", false, true));

        source.answer = null;
        source.fetches = 0;
        statuses.clear();
        ExperimentManager.INSTANCE.setOverrides(new ArrayList<>());
        // The first try plus three retries gives 4 fetches, each reporting a status other than
        // fetchSuccess.
        assertEquals(4, source.fetches);
        assertEquals(4, statuses.size());
        assertFalse(statuses.contains("fetchSuccess"));
    }

    @Test
    public void aRefreshBeforeTheStartLeavesTheFetchesAfterItFree() throws Exception {
        // The earlier test leaves the singleton initialized; these fields are reset to
        // uninitialized, no fetch running, and no data source.
        for (String name : new String[]{"initialized", "fetchInProgress", "dataSource"}) {
            Field field = ExperimentManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("dataSource") ? null : false);
        }
        // A refresh with no data source yet.
        ExperimentManager.INSTANCE.refresh();
        FakeSource source = new FakeSource();
        source.answer = new HashMap<>();
        ExperimentManager.INSTANCE.initialize(source);

        ExperimentManager.INSTANCE.refresh();
        // Exactly one fetch reaches the source across initialize and the refresh after it.
        assertEquals(1, source.fetches);
    }
}
