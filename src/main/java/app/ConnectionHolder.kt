package app

import java.io.Closeable

/** Holds the connection kept open across app starts; closing it lets the next start open a fresh one. */
class ConnectionHolder private constructor() {
    @Volatile
    private var connection: Connection = Connection()

    fun getConnection(): Connection = connection

    /** A held connection; closed once, then replaced by a new one. */
    inner class Connection : Closeable {
        var isClosed: Boolean = false
            private set

        override fun close() {
            isClosed = true
            connection = Connection()
        }
    }

    companion object {
        private val instance = ConnectionHolder()

        @JvmStatic
        fun getInstance(): ConnectionHolder = instance
    }
}
