/*
 * Wraps the default TLS socket factory and restricts each SSL socket it creates to TLSv1.1 and
 * TLSv1.2. Every createSocket overload delegates and passes the result through enableTls, while
 * the cipher suite lists come straight from the delegate.
 */
package o

import java.net.InetAddress
import java.net.Socket

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * SSL Socket Factory that enables TLS 1.1 and 1.2.
 */
open class TlsSocketFactory : SSLSocketFactory() {

    private val delegate: SSLSocketFactory

    init {
        val context = SSLContext.getInstance("TLS").apply {
            // Null arguments select the default key managers, trust managers and random source.
            init(null, null, null)
        }
        delegate = context.socketFactory
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * The unconnected socket is configured now, before any connect or handshake.
     */
    override fun createSocket(): Socket? = enableTls(delegate.createSocket())

    override fun createSocket(
        s: Socket?,
        host: String?,
        port: Int,
        autoClose: Boolean,
    ): Socket? = enableTls(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(
        host: String?,
        port: Int,
    ): Socket? = enableTls(delegate.createSocket(host, port))

    override fun createSocket(
        host: String?,
        port: Int,
        localHost: InetAddress?,
        localPort: Int,
    ): Socket? = enableTls(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(
        host: InetAddress?,
        port: Int,
    ): Socket? = enableTls(delegate.createSocket(host, port))

    override fun createSocket(
        address: InetAddress?,
        port: Int,
        localAddress: InetAddress?,
        localPort: Int,
    ): Socket? = enableTls(delegate.createSocket(address, port, localAddress, localPort))

    private fun enableTls(socket: Socket?): Socket? {
        return if (socket is SSLSocket) {
            // Assigning the list replaces what the platform enabled, so only these two versions
            // are offered even where newer ones are supported.
            socket.enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2")
            socket
        } else {
            // Plain sockets are returned unchanged.
            socket
        }
    }
}
