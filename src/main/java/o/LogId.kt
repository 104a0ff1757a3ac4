/*
 * Wraps a byte-array key so that equality and hashing compare the array contents rather than the
 * array reference.
 */
package o

data class LogId(val keyId: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LogId

        if (!keyId.contentEquals(other.keyId)) return false

        return true
    }

    override fun hashCode(): Int {
        return keyId.contentHashCode()
    }
}
