package core

/**
 * A mapped input: raw bytes (fromBytes) or a plain value (fromValue).
 */
sealed class MappedValue {
    class Bytes(val bytes: ByteArray) : MappedValue()

    class Value(val value: Any) : MappedValue()
}

object MappedValues {
    /** The input as bytes: a ByteArray as it is, a String in UTF-8; anything else is refused. */
    fun fromBytes(value: Any): MappedValue = when (value) {
        is ByteArray -> MappedValue.Bytes(value)
        is String -> MappedValue.Bytes(value.toByteArray(Charsets.UTF_8))
        else -> throw IllegalArgumentException("Not bytes: " + value.javaClass.name)
    }

    fun fromValue(value: Any): MappedValue = MappedValue.Value(value)
}
