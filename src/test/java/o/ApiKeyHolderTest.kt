/*
 * Stores keys in the registry's settings and reads them back through ApiKeyHolder. The constructor
 * flags decide whether keys are looked up under the "maps_" prefix and whether the secondary key
 * is registered with KeyHandler as a fallback. A name with no stored keys reads as an empty
 * string.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiKeyHolderTest {

    @Test
    fun keysAreReadUnderTheApisPrefixAndTheSecondaryIsHandedOverOnlyWhenAsked() {
        val settings = FeatureRegistry.getInstance().settings
        settings.putString("maps_primary_key", "p1")
        settings.putString("maps_secondary_key", "s1")
        settings.putString("primary_key", "bare")

        val holder = ApiKeyHolder("maps", false, false)
        assertEquals("p1", holder.primaryKey)
        assertEquals("s1", holder.secondaryKey)
        assertFalse(KeyHandler.isFallbackKey("s1"))

        // Only this construction, with the third flag true, marks "s1" as a fallback; the holder
        // built with false left it unmarked, as the assertion above shows.
        ApiKeyHolder("maps", false, true)
        assertTrue(KeyHandler.isFallbackKey("s1"))

        assertEquals("bare", ApiKeyHolder("maps", true, false).primaryKey)
        // Bit 2 of the defaults mask puts the prefix back (omitPrefix to its default, false).
        assertEquals("p1", ApiKeyHolder("maps", true, false, 2).primaryKey)
        // "none" has no stored keys, so the secondary key comes back empty rather than null.
        assertEquals("", ApiKeyHolder("none", false, true).secondaryKey)
    }
}
