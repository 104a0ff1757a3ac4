/*
 * Calls ValueMapperFactoryOptionLambda1, 3 and 4 with a recording ValueMapperFactory whose values
 * are Held wrappers, checking what each returns for None and for Some of a MapValue. Values
 * records every applyValues call, so the test can see which part of the entry was applied;
 * applyValues never calls its function.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ValueMapperFactoryTest {
    private class Held(val what: Any?) : FloatValues<String, Any?>

    /**
     * Each method returns a Held tagged with what it stands for, so assertSame and the what field
     * show which one a lambda picked.
     */
    private class Values : ValueMapperFactory<String> {
        val defaults = Held("defaults")
        val current = Held("current")
        val applied = mutableListOf<Any?>()
        override fun <A> emptyValues(): FloatValues<String, A> = Held("empty") as FloatValues<String, A>
        override fun defaultValues(): FloatValues<String, *> = defaults
        override fun currentValues(): FloatValues<String, *> = current
        override fun wrapValue(value: Any?): FloatValues<String, *> = Held(value)
        override fun applyValues(values: FloatValues<String, *>, f: (Any?) -> Unit) {
            applied += (values as Held).what
        }
    }

    @Test
    fun anEmptyOptionFallsBackAndAMapOptionIsMappedByItsParts() {
        val owner = Values()
        val entry = MapValue("key", Held("mapped"), "extra")
        val seen = mutableListOf<Any?>()

        // Lambda4 falls back to the defaults on None and wraps the entry itself on Some.
        assertSame(owner.defaults, ValueMapperFactoryOptionLambda4(owner)(None))
        assertSame(entry, (ValueMapperFactoryOptionLambda4(owner)(Some(entry)) as Held).what)
        // Lambda3 wraps the entry's third part, extra.
        assertEquals("extra", (ValueMapperFactoryOptionLambda3(owner)(Some(entry)) as Held).what)

        val fallback = Held("fallback")
        // Lambda1 returns the given fallback on None. On Some it passes the key to the callback,
        // applies the entry's Held value, and returns the current values.
        assertSame(fallback, ValueMapperFactoryOptionLambda1(owner, fallback) { seen += it }(None))
        assertSame(owner.current, ValueMapperFactoryOptionLambda1(owner, fallback) { seen += it }(Some(entry)))
        assertEquals(listOf<Any?>("key"), seen)
        assertEquals(listOf<Any?>("mapped"), owner.applied)
    }
}
