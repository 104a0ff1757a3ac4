package common

/**
 * Shared state of the cookie store's string decoding routine
 * (com.dorvero.ng.kotlin.io.swagger.client.infrastructure.PersistentCookieStore) and of
 * o.SecretKeyWrapper and o.WrappedSecretKey: they take [lock] and read and write these fields while
 * they run.
 */
object CipherState {
    @JvmField
    val lock = Any()

    @JvmField
    var index = 0

    @JvmField
    var cursor = 0

    @JvmField
    var first = '\u0000'

    @JvmField
    var second = '\u0000'

    @JvmField
    var firstRow = 0

    @JvmField
    var firstColumn = 0

    @JvmField
    var secondRow = 0

    @JvmField
    var secondColumn = 0
}
