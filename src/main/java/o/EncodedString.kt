/*
 * Holds a tagged encoded value whose bytes are turned into text once, on first use; decode and
 * toString both reuse that cached text.
 */
package o

/**
 * A string value whose text is decoded from its encoded bytes.
 */
internal class EncodedString private constructor(
    override val tag: EncodedTag,
    override val data: EncodedData
) : EncodedValue() {
    constructor(tag: EncodedTag, encoded: EncodedData, logger: Logger) : this(tag, encoded)

    /**
     * Spans all of data, from index 0 to its size, decoded with TextEncoding.CHARSET.
     */
    private val string: String by lazy { String(data.copyOfRange(0, data.size), TextEncoding.CHARSET) }

    fun decode(): String {
        return string
    }

    override fun toString(): String {
        return "PRINTABLE STRING ${decode()}"
    }

    companion object {
        fun create(tag: EncodedTag, encoded: EncodedData, logger: Logger) = EncodedString(tag, encoded, logger)
    }
}
