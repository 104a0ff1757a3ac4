/*
 * Builds a tag-length-value encoding: subclasses supply the tag and the content, and the base
 * class lazily derives the tag bytes, a length prefix and their concatenation. Each lazy value
 * reads the others through the companion accessors, so the first getCombined call triggers the tag
 * and length computations.
 */
package core

abstract class TlvElement {

    abstract fun encodedValue(): Tag

    /**
     * The length prefix calls content() several times, so the result should keep the same size
     * between calls.
     */
    abstract fun content(): Element

    // Tag bytes, then length bytes, then the content itself.
    private val combinedLazy =
        LazyValues.create {
            val tlvArray =
                arrayOf(
                    RawBytes.wrap(valueBytesOf(this)),
                    RawBytes.wrap(resourceStringBytesOf(this)),
                    content(),
                )
            CompositeElement(Elements.concat(tlvArray))
        }

    // Length bytes: a single byte below 128, otherwise 0x81..0x83 followed by one to three length bytes.
    private val resourceStringBytesLazy =
        LazyValues.create {
            // For example, size 200 gives 0x81 0xC8, and size 300 gives 0x82 0x01 0x2C.
            if (content().size < 128) {
                byteArrayOf(content().size.toByte())
            } else if (content().size <= 255) {
                byteArrayOf(0x81.toByte(), content().size.toByte())
            } else if (content().size <= 65535) {
                byteArrayOf(
                    0x82.toByte(),
                    (content().size shr 8).toByte(),
                    content().size.toByte(),
                )
            } else if (content().size <= 16777215) {
                byteArrayOf(
                    0x83.toByte(),
                    (content().size shr 16).toByte(),
                    (content().size shr 8).toByte(),
                    content().size.toByte(),
                )
            } else {
                // Any size above three bytes' range fails here, and getCombined fails with it.
                throw IllegalArgumentException("Length too long")
            }
        }

    private val valueBytesLazy =
        LazyValues.create {
            // The tag is serialized once and then reused.
            encodedValue().toBytes()
        }

    init {
        LazyValues.create {
            content().size + resourceStringBytesOf(this).size + valueBytesOf(this).size
        }
    }

    /**
     * The result is built on the first call and reused afterwards.
     */
    fun getCombined(): Element {
        return combinedLazy.value
    }

    private val resourceStringBytes: ByteArray
        get() = resourceStringBytesLazy.value

    private val valueBytes: ByteArray
        get() = valueBytesLazy.value

    companion object {
        @JvmStatic
        fun resourceStringBytesOf(element: TlvElement): ByteArray {
            return element.resourceStringBytes
        }

        @JvmStatic
        fun valueBytesOf(element: TlvElement): ByteArray {
            return element.valueBytes
        }
    }
}
