package com.alralin.cards

import android.app.Activity
import android.os.Looper
import android.util.Base64
import com.alralin.commons.cards.ConsentType
import o.CardRepository
import o.GraphQlClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.PaymentServiceImpl

@RunWith(RobolectricTestRunner::class)
class CardWebViewActivityTest {
    private val base64Request = Base64.encodeToString(
        """{"merchantKey":"m-1","accountKey":"a-1","amount":10.0,"customer":{"id":"c-1"}}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_WRAP
    )

    // The card calls' GraphQL service answers locally: the card payment with `acsAnswer`, any other call with an error.
    private fun serveGraphQl(acsAnswer: String) {
        val service = PaymentServiceImpl(OkHttpClient.Builder().addInterceptor { chain ->
            val sent = Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
            val answer = if (sent.contains("payWithCard")) acsAnswer else """{"errors":[{"message":"none"}]}"""
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("")
                .body(answer.toResponseBody("application/json".toMediaType())).build()
        }.build())
        for ((owner, field) in listOf(GraphQlClient::class.java to "service\$delegate", CardRepository::class.java to "graphQl\$delegate")) {
            val lazy = owner.getDeclaredField(field).apply { isAccessible = true }.get(null)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, service)
        }
    }

    private fun openSavedCardPayment(): CardWebViewActivity {
        val intent = CardWebViewActivity.buildAcsIntent(
            RuntimeEnvironment.getApplication(), base64Request, "sum-1", "Bank", "VISA", "CREDIT", "tok-1", "123", ConsentType.NONE
        )
        val activity = Robolectric.buildActivity(CardWebViewActivity::class.java, intent).setup().get()
        for (i in 0 until 50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun savedCardPaymentLoadsTheBankPageAndFinishesWithTheReturnUrlsResult() {
        serveGraphQl("""{"data":{"payWithCardToken":{"__typename":"PayWithCardToken","url":"https://bank.test/acs",
            "message":"ok","DPOrderNumber":"o-1","amount":10.0}}}""")
        val activity = openSavedCardPayment()
        val webView = shadowOf(activity.getWebView())
        assertEquals("https://bank.test/acs", webView.lastLoadedUrl)

        webView.webViewClient.shouldOverrideUrlLoading(
            activity.getWebView(), "https://shop.test/done?status=1&orderId=o-1&amount=10.0&txnRefNo=t-9"
        )

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getStringExtra("result")!!
        assertTrue(result, result.contains("\"orderId\":\"o-1\"") && result.contains("\"transactionId\":\"t-9\""))
    }

    @Test
    fun aRefusedCardPaymentFinishesWithTheError() {
        serveGraphQl("""{"errors":[{"message":"card declined"}]}""")
        val activity = openSavedCardPayment()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
