/*
 * Returns the same stored value, whatever argument the function is called with.
 */
package o

class ConstantFunction<T>(private val value: T) : (T) -> T {
    override fun invoke(t: T): T {
        return this.value
    }
}
