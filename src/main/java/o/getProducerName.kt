/*
 * Extension that wraps a NestedScrollView$SavedState receiver in a new getVersion.
 */
package o

fun <A> `NestedScrollView$SavedState`<out A>.k(): getVersion<A> {
    return getVersion(this)
}
