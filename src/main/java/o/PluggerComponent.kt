package o

/** The component that hands out the window title; [get] answers the current one. */
class PluggerComponent {
    private val windowTitle = WindowTitle()

    fun windowTitle(): WindowTitle = windowTitle

    companion object {
        @Volatile
        private var current = PluggerComponent()

        @JvmStatic
        fun get(): PluggerComponent = current
    }
}
