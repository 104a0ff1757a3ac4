/*
 * Turns ASN.1 tag-length-value bytes into typed Asn1Object nodes: a header of tag, content offset
 * and size is read, the content is sliced out, and the tag picks which type's create builds the
 * node, with Asn1Opaque taking any unmatched tag. decodeOctets reuses readObject to peel away
 * nested octet strings.
 */
package o

import okio.ByteString.Companion.toByteString

/**
 * Decodes a byte array into an [Asn1Object].
 */
fun ByteArray.decode(logger: Asn1Logger = ByteStringLogger): Asn1Object = toBuffer(this).readObject(logger)

/**
 * The tag is read first because the length follows it, and readLength then supplies the content
 * offset and size.
 */
fun ReadBuffer.readHeader(logger: Asn1Logger): Asn1Header {
    val start = readTag(this)
    val tl = readLength(this, start, logger)
    return Asn1Header(start, tl.offset, tl.size)
}

/**
 * Decodes a [ReadBuffer] into an [Asn1Object]
 */
fun ReadBuffer.readObject(logger: Asn1Logger): Asn1Object {
    val header = readHeader(logger)
    val slice = slice(header.offset, header.size)
    val start = header.tag
    // The first match wins, and universal 16 and 17 (SEQUENCE and SET) both become Asn1Sequence.
    return when {
        start.isUniversal(1) -> Asn1Boolean.create(
            start,
            slice,
            logger
        )

        start.isUniversal(2) -> Asn1Integer.create(
            start,
            slice,
            logger
        )

        start.isUniversal(3) -> Asn1BitString.create(
            start,
            slice,
            logger
        )

        start.isUniversal(5) -> Asn1Null.create(
            start,
            slice,
            logger
        )

        start.isUniversal(6) -> Asn1ObjectIdentifier.create(
            start,
            slice,
            logger
        )

        start.isUniversal(12) -> Asn1Utf8String.create(
            start,
            slice,
            logger
        )

        start.isUniversal(16) || start.isUniversal(17) -> Asn1Sequence.create(
            start,
            slice,
            logger
        )

        start.isUniversal(19) -> Asn1PrintableString.create(
            tag = start,
            source = slice,
            logger = logger
        )

        start.isUniversal(23) -> Asn1UtcTime.create(
            tag = start,
            source = slice,
            logger = logger
        )

        start.isContextSpecific(0) -> Asn1Version.create(
            start,
            slice,
            logger
        )

        start.isContextSpecific(3) -> Asn1Extensions.create(
            start,
            slice,
            logger
        )

        else -> Asn1Opaque.create(
            start,
            slice,
            logger
        )
    }
}

/**
 * Unwraps [depth] nested octet strings and returns the innermost contents.
 */
fun ByteArray.decodeOctets(depth: Int, logger: Asn1Logger = ByteStringLogger): ByteArray {
    // With depth 2, the outer octet string is read and its contents are read again as a second
    // one. Depth 0 returns the input bytes unchanged, and any layer not tagged universal 4 makes
    // check throw IllegalStateException.
    var value = toBuffer(this)
    for (i in 0 until depth) {
        val li = value.readObject(logger)
        check(li.tag.isUniversal(4)) { "Not an octet string" }
        value = li.contents
    }
    return value.bytes(0, value.size)
}

fun ByteArray.toHexString(): String = toByteString().hex()

fun ReadBuffer.hexString(): String = toList().toByteArray().toHexString()
