package o

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * The events that reach the app's event pipeline ([Transport]) during a test: a server on this
 * machine takes the pipeline's posts, one event a post.
 */
class TransportEvents : ExternalResource() {
    private val bodies = LinkedBlockingQueue<String>()
    private val seen = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val batchSize = Transport.batchSize

    override fun before() {
        server.createContext("/events") { exchange ->
            bodies.add(exchange.requestBody.use { String(it.readBytes()) })
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        Transport.batchSize = 1
        Transport.init(RuntimeEnvironment.getApplication(), ErrorCallback { }, "http://localhost:${server.address.port}/events", null, false, false)
    }

    override fun after() {
        Transport.batchSize = batchSize
        server.stop(0)
    }

    /** The first event of that name not yet taken, waiting up to ten seconds for it. */
    fun event(name: String): String {
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (true) {
            seen.firstOrNull { it.contains("\"eventName\":\"$name\"") }?.let { seen.remove(it); return it }
            val body = bodies.poll(deadline - System.nanoTime(), TimeUnit.NANOSECONDS)
                ?: throw AssertionError("no $name event among $seen")
            seen += body
        }
    }
}
