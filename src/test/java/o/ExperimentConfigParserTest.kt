/*
 * ExperimentConfigParser.parseExperiments builds one object per experiment, with the "android"
 * object merged over "default" and android keys winning. Experiments with neither object are
 * dropped, an experiment whose variant is not an object is dropped on its own, and unparseable
 * text gives an empty map. resolveExperimentJsonPath finds "experiments.json" beside the bundle
 * file, or returns null while it is absent.
 */
package o

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExperimentConfigParserTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theAndroidVariantIsMergedOverTheDefaultAndExperimentsWithNeitherAreDropped() {
        // e1 merges {a:1,b:2} with {b:3} into {a:1,b:3}; e2 has only an "ios" object and is
        // dropped; e3 has only an android object.
        val json = """{"e1":{"default":{"a":1,"b":2},"android":{"b":3}},"e2":{"ios":{"x":1}},"e3":{"android":{"c":4}}}"""

        val experiments = ExperimentConfigParser.parseExperiments(json)

        assertEquals(setOf("e1", "e3"), experiments.keys)
        assertEquals(JsonParser.parseString("""{"a":1,"b":3}"""), experiments["e1"])
        assertEquals(JsonParser.parseString("""{"c":4}"""), experiments["e3"])
    }

    @Test
    fun anExperimentWhoseVariantIsNoObjectIsDroppedAlone() {
        // e1's default is the string "off", so only e1 is dropped and e2 is kept.
        val experiments = ExperimentConfigParser.parseExperiments("""{"e1":{"default":"off"},"e2":{"android":{"c":4}}}""")

        assertEquals(setOf("e2"), experiments.keys)
    }

    @Test
    fun unparseableJsonGivesNoExperiments() {
        assertTrue(ExperimentConfigParser.parseExperiments("[not json").isEmpty())
    }

    @Test
    fun theExperimentsFileIsLookedUpBesideTheBundle() {
        val bundle = folder.newFile("index.android.bundle").path

        // Before experiments.json exists, the lookup returns null.
        assertNull(ExperimentConfigParser.resolveExperimentJsonPath(bundle))
        val experiments = folder.newFile("experiments.json").path
        assertEquals(experiments, ExperimentConfigParser.resolveExperimentJsonPath(bundle))
    }
}
