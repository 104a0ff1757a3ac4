/*
 * Checks ChainedProviderMapper on Ior values: for a Both value it keeps the left and replaces the
 * right with the function applied to the invoked argument. A right-only value makes it throw
 * ClassCastException. ChainedProviderIdentity wraps any value, null included, as an Ior.Right.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ChainedProviderMapperTest {
    @Test
    fun aBothValueKeepsItsLeftAndTakesTheNewRight() {
        // The right becomes "two", the invoked argument put through toString, while the old right
        // value 1 is discarded.
        val both = ChainedProviderMapper<String, Int, String>({ it.toString() }, Ior.Both("log", 1))("two")
        assertEquals("log", both.leftValue())
        assertEquals("two", both.rightValue())
    }

    @Test(expected = ClassCastException::class)
    fun aRightOnlyValueIsRefused() {
        ChainedProviderMapper<String, Int, Int>({ it }, IorRight.of(1))(2)
    }

    @Test
    fun theIdentityWrapsEveryValueIncludingNullAsARight() {
        val wrapped = ChainedProviderIdentity(null)
        assertTrue(wrapped is Ior.Right)
        assertNull((wrapped as Ior.Right).rightValue())
    }
}
