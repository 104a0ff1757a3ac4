package o

/**
 * Makes a getStringValues holding only a right value.
 */
object mapFromOnnxJavaType {
    fun <A> `$values`(value: A): getStringValues<Nothing, A> = getStringValues.values(value)
}
