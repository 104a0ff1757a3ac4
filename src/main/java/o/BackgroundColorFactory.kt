/*
 * A no-argument function object that returns a new BackgroundColor on each call.
 */
package o

internal object BackgroundColorFactory : () -> BackgroundColor {
    override fun invoke(): BackgroundColor {
        return BackgroundColor()
    }
}
