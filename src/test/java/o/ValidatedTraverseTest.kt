/*
 * Checks Validated traverse with a one-slot Box applicative. A Valid value goes through the
 * function and comes back as a Box of Valid, while Invalid comes back as the same singleton inside
 * a Box.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ValidatedTraverseTest {
    /**
     * Box is the only Kind built for Witness here, so the casts in BoxApplicative always find a
     * Box.
     */
    private class Box<A>(val value: A) : Kind<Box.Witness, A> {
        object Witness
    }

    @Suppress("UNCHECKED_CAST")
    private object BoxApplicative : Applicative<Box.Witness> {
        override fun <A> pure(a: A): Kind<Box.Witness, A> = Box(a)

        override fun <A, B> map(fa: Kind<Box.Witness, A>, f: (A) -> B): Kind<Box.Witness, B> = Box(f((fa as Box<A>).value))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aValidValueIsMappedThroughTheApplicativeAndAnInvalidOneStaysInvalid() {
        // 2 times 10 gives Valid(20) inside the Box.
        val valid = (Valid(2) as Kind<Any?, Int>).traverse(BoxApplicative) { Box(it * 10) } as Box<Validated<Int>>
        assertEquals(Valid(20), valid.value)

        val invalid = (Invalid as Kind<Any?, Int>).traverse(BoxApplicative) { Box(it * 10) } as Box<Validated<Int>>
        assertSame(Invalid, invalid.value)
    }
}
