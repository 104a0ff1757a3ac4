/*
 * Returns the window title from PluggerComponent.get() each time it is invoked.
 */
package o

object WindowTitleProvider : () -> WindowTitle {
    override fun invoke(): WindowTitle = PluggerComponent.get().windowTitle()
}
