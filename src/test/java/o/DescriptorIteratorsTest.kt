/*
 * Checks two iterators over a class serial descriptor: one yields element names and the other
 * yields element descriptors, both in declaration order.
 */
package o

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DescriptorIteratorsTest {
    private val descriptor = buildClassSerialDescriptor("Match") {
        element("id", Int.serializer().descriptor)
        element("name", String.serializer().descriptor)
    }

    @Test
    fun iteratorsWalkTheElementsInOrder() {
        assertEquals(listOf("id", "name"), ChangeNameIterator(descriptor).asSequence().toList())
        assertEquals(listOf("kotlin.Int", "kotlin.String"),
            ChangeItemIterator(descriptor).asSequence().map { it.serialName }.toList())
        val names = ChangeNameIterator(descriptor)
        // After both elements are read, hasNext is false, so the name iterator stops at the
        // element count.
        names.next(); names.next()
        assertFalse(names.hasNext())
    }
}
