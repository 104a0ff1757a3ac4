/*
 * Presents an Asn1Integer as a certificate serial number, passing tag and contents straight
 * through and decoding the BigInteger value once, on first use.
 */
package o

import java.math.BigInteger

class CertificateSerialNumber private constructor(
    private val sequence: Asn1Integer,
) : Asn1Object() {

    override val tag: Asn1Tag
        get() = sequence.tag

    override val contents: ReadBuffer
        get() = sequence.contents

    val serialNumber: BigInteger by lazy { sequence.serialNumber() }

    companion object {
        /**
         * Wraps [sequence] so that its value is exposed as a serial number.
         */
        fun create(sequence: Asn1Integer): CertificateSerialNumber = CertificateSerialNumber(sequence)
    }

    /**
     * For example, 4660 prints as "Serial Number 12 34". toByteArray adds a leading 00 byte when
     * the top bit is set, so 255 prints as "00 FF".
     */
    override fun toString(): String = "Serial Number ${
    serialNumber.toByteArray().toHexString().uppercase()
        .chunked(2)
        .joinToString(" ")
    }"
}
