/*
 * Singleton that accepts any DrawableCallback and does nothing with it.
 */
package o

object NullCheckedNoOpConsumer : (DrawableCallback) -> Unit {
  override fun invoke(drawableCallback: DrawableCallback) {}
}
