/*
 * Tests a keyed element chain. Plus keeps one element per key, with the newest added placed last,
 * minusKey removes just one key, and EmptyContext acts as the identity on both sides. Named is a
 * minimal element with a key and a label, and names folds a chain into its labels in order so the
 * position of each element can be compared.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ContextChainTest {
    private class Named(override val key: ContextChain.Key<*>, val name: String) : ContextChain.ContextElement

    private object A : ContextChain.Key<Named>
    private object B : ContextChain.Key<Named>

    private fun names(chain: ContextChain) = chain.fold("") { acc, e -> acc + (e as Named).name }

    @Test
    fun plusKeepsOneElementPerKeyWithTheNewestLast() {
        val a1 = Named(A, "a1")
        val b = Named(B, "b")
        val a2 = Named(A, "a2")
        assertSame(a1, EmptyContext + a1)
        assertSame(a1, a1 + EmptyContext)
        assertEquals("a1b", names(a1 + b))
        // a2 shares key A with a1, so it replaces a1 and goes to the end: "ba2", not "a1ba2".
        assertEquals("ba2", names(a1 + b + a2))
    }

    @Test
    fun minusKeyDropsOnlyThatKey() {
        val a = Named(A, "a")
        val b = Named(B, "b")
        val chain = a + b
        // Removing B from a + b returns the element a itself, not a one-element wrapper.
        assertSame(a, chain.minusKey(B))
        assertSame(b, chain.minusKey(A))
        // A key the chain does not hold returns the same chain instance.
        assertSame(chain, chain.minusKey(object : ContextChain.Key<Named> {}))
        // Removing the only element's key leaves EmptyContext.
        assertSame(EmptyContext, a.minusKey(A))
        assertNull(a.get(B))
    }
}
