/*
 * A no-argument function object that returns a new RoundRectDrawableWithShadow on each call.
 */
package o

internal object RoundRectDrawableFactory: () -> RoundRectDrawableWithShadow {
    override fun invoke(): RoundRectDrawableWithShadow {
        return RoundRectDrawableWithShadow()
    }
}
