/*
 * Wraps one value into a single-element NonEmptyItemList.
 */
package o

internal object GraphDescriptionFactory : (Any?) -> NonEmptyItemList<Any?> {
    override fun invoke(options: Any?): NonEmptyItemList<Any?> =
        NonEmptyItemList.of(options)
}
