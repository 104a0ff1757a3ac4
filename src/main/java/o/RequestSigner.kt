package o

import android.util.Base64
import java.security.MessageDigest
import java.nio.charset.StandardCharsets
import java.security.SecureRandom

/**
 * The proof key of a wallet authorization: a random code verifier, and the challenge sent with the
 * authorization request (the verifier's SHA-256, URL-safe Base64 without padding).
 */
object RequestSigner {
    private val random = SecureRandom()

    fun nonce(): String {
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        return encode(bytes)
    }

    fun sign(verifier: String): String =
        encode(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(StandardCharsets.US_ASCII)))

    private fun encode(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
