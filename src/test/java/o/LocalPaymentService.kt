package o

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.robolectric.shadows.ShadowLooper
import payment.PaymentServiceImpl
import java.util.concurrent.TimeUnit

/**
 * Answers the payment SDK's GraphQL service in this process: each request's body goes to
 * [answer], whose (code, body) is the response. The SDK makes its service once a process, so the
 * service replaces the one that GraphQlClient and each of [holders] (a class and its lazy's field)
 * already keep.
 */
fun serveLocally(vararg holders: Pair<Class<*>, String>, answer: (String) -> Pair<Int, String>) {
    val service = PaymentServiceImpl(OkHttpClient.Builder().addInterceptor { chain ->
        val (code, body) = answer(Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8())
        okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }.build())
    for ((owner, field) in listOf(GraphQlClient::class.java to "service\$delegate") + holders) {
        val lazy = owner.getDeclaredField(field).apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, service)
    }
}

/** Runs the main looper until [done] holds or ten seconds pass, for answers that come back on it. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
    while (!done() && System.nanoTime() < deadline) {
        Thread.sleep(10)
        ShadowLooper.idleMainLooper()
    }
}
