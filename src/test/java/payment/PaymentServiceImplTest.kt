/*
 * Tests PaymentServiceImpl.fetchWalletBalance over an OkHttpClient whose interceptor never reaches
 * the network: it stores the request body in sentBody and builds the response itself. The success
 * test reads the balance and the PhonePeMeta fragment from the data and checks how the wallet and
 * a null amount are written into the request. The failure test checks that an errors-only body and
 * a 500 status both end the stream with an error.
 */
package payment

import com.alralin.graphql.type.Wallet
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentServiceImplTest {
    private var sentBody = ""

    // The service's client answers every call with the given status and body, and keeps the request.
    private fun serviceAnswering(code: Int, body: String): PaymentService =
        PaymentServiceImpl(OkHttpClient.Builder().addInterceptor { chain ->
            sentBody = Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
            // Because the interceptor never calls chain.proceed, every call gets this status and
            // body with no server behind it.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())

    private fun fetchBalance(service: PaymentService) = service.fetchWalletBalance(
        "merchant", "account", "customer-1", "sum", "base64", Wallet.PHONEPE, null, "client", 2
    )

    @Test
    fun fetchWalletBalanceReadsTheBalanceAndPartnerMeta() {
        val data = fetchBalance(serviceAnswering(200, """{"data":{"walletFetchBalance":{"__typename":"WalletBalance",
            |"isLinked":true,"balance":120.5,"paymentPartnerMeta":{"__typename":"PhonePeMeta","debitPossible":true,
            |"topupPossible":false,"displayMessage":"ok"}}}}""".trimMargin())).blockingFirst()

        assertEquals(120.5, data.walletFetchBalance.balance!!, 0.0)
        assertEquals(true, data.walletFetchBalance.paymentPartnerMeta?.asPhonePeMeta?.debitPossible)
        // The partner meta resolves like a union, so only the fragment that matches the __typename
        // is non-null.
        assertNull(data.walletFetchBalance.paymentPartnerMeta?.asAlraLinWalletMeta)
        // A null amount is still sent (as null); the wallet goes by its raw name.
        assertTrue(sentBody.contains("\"walletName\":\"PHONEPE\"") && sentBody.contains("\"amount\":null"))
    }

    @Test
    fun walletCallsFailWhenTheServerGivesNoData() {
        val errors = """{"errors":[{"message":"wallet not linked"}],"data":null}"""
        // materialize turns the error into a Notification, so blockingFirst returns it instead of
        // throwing.
        assertTrue(fetchBalance(serviceAnswering(200, errors)).materialize().blockingFirst().isOnError)
        assertTrue(fetchBalance(serviceAnswering(500, "{}")).materialize().blockingFirst().isOnError)
    }
}
