/*
 * Tests that a resolver returns a found value as is, with a found null giving None, and that only
 * a deferred lookup with no value falls back to the supplied default.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Test

class ProviderResolverTest {
    @Test
    fun aFoundValueIsTakenAndAMissingDeferredOneFallsBack() {
        val resolver = ProviderResolver { Some("fallback") }
        assertEquals(Some("found"), resolver(Lookup.Found("found")))
        assertEquals(None, resolver(Lookup.Found(null)))
        assertEquals(Some("late"), resolver(Lookup.Deferred("late")))
        assertEquals(Some("fallback"), resolver(Lookup.Deferred(null)))
    }
}
