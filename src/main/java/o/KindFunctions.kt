package o

object KindFunctions {
    /** Applies the receiver's function to the input. */
    @JvmStatic
    fun invoke(receiver: KindValue, input: Any?): Any? = receiver.function(input)
}
