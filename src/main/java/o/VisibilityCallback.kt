/*
 * Shared function object that accepts story element data and ignores it.
 */
package o

object VisibilityCallback : (StoryLyElementData) -> Unit {
    override fun invoke(element: StoryLyElementData) {
        // No-op.
    }
}
