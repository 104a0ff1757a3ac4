/*
 * Checks that BindingLauncher.launch runs its body and wraps the result with the scope's just,
 * using a one-value Box as the monad.
 */
package app

import o.HigherKind
import org.junit.Assert.assertEquals
import org.junit.Test

class BindingLauncherTest {

    private class ForBox
    /**
     * A data class, so Box(3) equals the launched value by content.
     */
    private data class Box<A>(val value: A) : HigherKind<ForBox, A>

    private val launcher = object : BindingLauncher<ForBox> {
        override fun scope(): MonadInstance<ForBox> = object : MonadInstance<ForBox> {
            override fun <A> just(a: A): HigherKind<ForBox, A> = Box(a)
        }
    }

    @Test
    fun launchWrapsTheBodysValueInTheScopesMonad() {
        assertEquals(Box(3), launcher.launch { 1 + 2 })
    }

    @Test(expected = IllegalArgumentException::class)
    fun aFailingBodyThrowsFromLaunch() {
        // The body's exception leaves launch as it is instead of being wrapped in a value.
        launcher.launch<Int> { throw IllegalArgumentException("no value") }
    }
}
