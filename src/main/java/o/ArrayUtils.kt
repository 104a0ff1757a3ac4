package o

internal object ArrayUtils {
    /** Creates an array of [size] nulls with the same component type as [reference]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> newArray(reference: Array<T?>, size : Int): Array<T?> 
        = java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T?>

    @JvmStatic
    inline fun checkToIndex(toIndex: Int, size: Int) {
        // A toIndex equal to size passes, so it acts as an exclusive end.
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }
}
