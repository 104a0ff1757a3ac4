/*
 * Checks that telling the React bridge the match centre has loaded reports each held experiment as
 * read, exactly once, through the experiment manager's read listener. The experiment source is
 * replaced by a stub whose cache holds one experiment. Names missing from that cache are skipped.
 */
package o

import android.app.Application
import com.app.dream11.react.Dream11ReactBridge
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchCentreExperimentsTest {

    @After
    fun stopListening() {
        // The listener is a static field, so leaving it set would leak reads into later tests.
        ExperimentManager.readListener = null
    }

    @Test
    fun theExperimentsTheLoadedMatchCentreShowsAreReportedAsReadOnce() {
        StartedExperiments.over(object : ExperimentDataSource {
            // Only mc_layout is cached, and the stub's other operations do nothing.
            override fun getCachedExperiments() = hashMapOf("mc_layout" to ExperimentManagerTest.experiment("mc_layout", true))
            override fun setOverrides(list: List<String>) {}
            override fun fetch(success: (Map<String, Experiment>) -> Unit, failure: (Throwable?) -> Unit) {}
            override fun save(experiments: Map<String, Experiment>) {}
            override fun clear() {}
        })
        val read = ArrayList<String?>()
        ExperimentManager.readListener = object : ExperimentManager.ExperimentReadListener {
            override fun onExperimentRead(experiment: Experiment) {
                read.add(experiment.name)
            }
        }

        // The second name has no cached experiment, so only mc_layout reaches the listener.
        Dream11ReactBridge(ReactApplicationContext(RuntimeEnvironment.getApplication()))
            .setMatchCentreLoaded(JavaOnlyArray.of("mc_layout", "not_held"))

        assertEquals(listOf("mc_layout"), read)
    }
}
