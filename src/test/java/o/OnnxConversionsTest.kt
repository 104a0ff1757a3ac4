/*
 * Checks that toRunOptions copies a set verbosity and tag, and that -1 with an empty tag leaves
 * the defaults of 0 and an empty tag.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Test

class OnnxConversionsTest {
    @Test
    fun runOptionsTakeOnlyTheSetVerbosityAndTag() {
        val set = OnnxConversions.toRunOptions(RunConfig(2, "warmup"))
        assertEquals(2, set.logVerbosityLevel)
        assertEquals("warmup", set.runTag)
        val unset = OnnxConversions.toRunOptions(RunConfig(-1, ""))
        assertEquals(0, unset.logVerbosityLevel)
        assertEquals("", unset.runTag)
    }
}
