/*
 * Wraps any nullable value by delegating to Wrapper.Value.of.
 */
package o

object ValueMapper : (Any?) -> Wrapper {
    override fun invoke(p1: Any?): Wrapper {
        return Wrapper.Value.of(p1)
    }
}
