package common

/**
 * Told when a bound view's animation ends; the binding adapters forward only the end of the
 * animation to it.
 */
interface AnimationEndListener {
    fun onAnimationEnd()
}
