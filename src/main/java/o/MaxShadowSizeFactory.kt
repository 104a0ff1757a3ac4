/*
 * A no-argument function object that returns a new MaxShadowSize on each call.
 */
package o

internal object MaxShadowSizeFactory : () -> MaxShadowSize {
    override fun invoke(): MaxShadowSize {
        return MaxShadowSize()
    }
}
