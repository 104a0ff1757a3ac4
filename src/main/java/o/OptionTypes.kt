package o

/**
 * An optional value: Some holds one, None holds none (the helpers in Option.kt read it).
 */
sealed class Option<out T>

data class Some<out T>(val value: T) : Option<T>()

object None : Option<Nothing>()
