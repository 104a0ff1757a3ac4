package o

/**
 * An optional value: Some holds one, None holds none (the helpers in Option.kt read it).
 */
sealed class Option<out T> {
    companion object {
        /** Some of a value, None of null. */
        fun <T : Any> toOption(value: T?): Option<T> = if (value == null) None else Some(value)
    }
}

data class Some<out T>(val value: T) : Option<T>() {
    /** The held value, as the value mapper lambdas read it. */
    fun value(): T = value
}

object None : Option<Nothing>()

/** This option when it holds a value, else the alternative's. */
fun <T> Option<T>.orElse(alternative: () -> Option<T>): Option<T> = if (this is None) alternative() else this
