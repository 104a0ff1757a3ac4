package o

/** The title shown for the current window; null until one is set. */
class WindowTitle {
    var title: CharSequence? = null
}
