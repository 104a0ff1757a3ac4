/*
 * Builds Some values and unwraps an Option with a lazily computed fallback.
 */
package o

fun <T> some(value: T) : Option<T> = Some(value)

inline fun <T> Option<T>.getOrElse(default: () -> T): T = when (this) {
    is Some -> identity(value)
    is None -> default()
}
