/*
 * Covers the bridge's wallet balance, wallet account and GIF sheet calls. Each test builds its own
 * host and bridge through bridgeOn. Resolutions go to settled and rejections to rejected, so a
 * test can tell which way a promise settled. Only the balance test points the payment URL at the
 * mock server and swaps in a new service; stop() clears the property and shuts the server down for
 * every test. Native maps and arrays are shadowed so results can be read back.
 */
package com.app.dream11.react

import android.app.Activity
import android.util.Base64
import com.alralin.ui.onboarding.WalletOnboardingActivity
import androidx.fragment.app.FragmentActivity
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.chat.presenters.GifBottomSheetPresenter
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.giphy.sdk.core.models.Image
import com.giphy.sdk.core.models.Images
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import common.ReactEvent
import o.BridgeEventEmitter
import o.GraphQlClient
import o.idleUntil
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import payment.PaymentServiceImpl

/** The wallet flows and the GIF sheet that the scripts start through the app's React module. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ReactPaymentTest.ShadowWritableNativeMap::class, ReactWalletAndGifTest.ShadowWritableNativeArray::class],
    instrumentedPackages = ["com.facebook.react.bridge"])
/**
 * Shares the map shadow from ReactPaymentTest and adds the array shadow below.
 */
class ReactWalletAndGifTest {
    private val server = MockWebServer()
    private val settled = ArrayList<Any?>()
    /**
     * Rejections record the whole argument array.
     */
    private val rejected = ArrayList<Any?>()
    /** A promise as React makes one for each call (it settles once). */
    private val promise get() = PromiseImpl({ settled.add(it.firstOrNull()) }, { rejected.add(it) })

    /** React's native array keeps its items in C++; here they stay in the shadow. */
    @Implements(WritableNativeArray::class)
    class ShadowWritableNativeArray {
        // Only pushMap is replaced; each pushed map is kept in push order.
        val items = ArrayList<Any?>()
        @Implementation fun pushMap(map: ReadableMap?) { items.add(map) }
    }

    private fun values(map: Any?) = Shadow.extract<ReactPaymentTest.ShadowWritableNativeMap>(map).values

    /**
     * The same shape of order as ReactPaymentTest's, but with amount 0.0.
     */
    private val request = Base64.encodeToString(
        """{"merchantKey":"m1","accountKey":"a1","amount":0.0,"orderNumber":"ord-1","customer":{"id":"c1"}}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_WRAP
    )

    /**
     * The context sees host as resumed before the bridge is built on it, so the bridge's screens
     * start from that host.
     */
    private fun bridgeOn(host: Activity): Pair<ReactApplicationContext, Dream11ReactBridge> {
        val context = ReactApplicationContext(RuntimeEnvironment.getApplication()).apply { onHostResume(host) }
        return context to Dream11ReactBridge(context)
    }

    @After
    fun stop() {
        System.clearProperty("payment.graphqlUrl")
        server.shutdown()
    }

    @Test
    fun theWalletBalancesComeFromThePaymentServerAndAnUnknownWalletRejects() {
        // The property must be set before the service below is built.
        System.setProperty("payment.graphqlUrl", server.url("/graphql").toString())
        // Replaces the lazy's _value with a service made under the property.
        val lazy = GraphQlClient::class.java.getDeclaredField("service\$delegate").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, PaymentServiceImpl(OkHttpClient()))
        server.enqueue(MockResponse().setBody(
            """{"data":{"walletFetchBalance":{"__typename":"WalletBalance","isLinked":true,"balance":250.5,"paymentPartnerMeta":null}}}"""))
        val (_, bridge) = bridgeOn(Robolectric.buildActivity(Activity::class.java).setup().get())

        // One wallet is asked for, so the settled array should hold one map.
        bridge.fetchWalletBalance(JavaOnlyArray.of(JavaOnlyMap.of("walletChannel", "PAYTM", "base64", request, "checkSum", "cs")), promise)
        // Waits for either outcome, so a rejection fails at single() instead of hanging.
        idleUntil { settled.size + rejected.size > 0 }

        val wallets = Shadow.extract<ShadowWritableNativeArray>(settled.single()).items
        assertEquals("PAYTM", values(wallets.single())["walletChannel"])
        assertEquals(true, values(wallets.single())["isLinked"])
        assertEquals(250.5, values(wallets.single())["balance"])
        // The request body carries the channel passed in.
        assertTrue(server.takeRequest().body.readUtf8().contains("PAYTM"))

        bridge.fetchWalletBalance(JavaOnlyArray.of(JavaOnlyMap.of("walletChannel", "NOPE", "base64", request, "checkSum", "cs")), promise)
        // Asserted with no wait, so the unknown channel must reject during the call itself.
        assertEquals(1, rejected.size)
    }

    @Test
    fun aWalletAccountOpensTheOnboardingScreenAndItsResultGoesToTheScripts() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val (context, bridge) = bridgeOn(host)

        // isJITEnabled is true here; the payload's walletName below is "DP_JIT", not the
        // "DP_Withdrawal" seen when it is false.
        bridge.createWalletAccount(JavaOnlyMap.of("base64", request, "checkSum", "cs", "firstName", "Asha", "lastName", "Rao",
            "dob", "1990-01-01", "pan", "ABCDE1234F", "isJITEnabled", true, "winnings", 120.0))
        ShadowLooper.idleMainLooper()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(WalletOnboardingActivity::class.java.name, started.intent.component!!.className)

        // A cancelled result with no intent.
        context.onActivityResult(host, started.requestCode, Activity.RESULT_CANCELED, null)
        // The outcome goes out as a WALLET_ACCOUNT_RESULT event, read back from the emitter's last
        // payload.
        val result = values(BridgeEventEmitter.lastPayload(ReactEvent("WALLET_ACCOUNT_RESULT"))!!.toJs())
        assertEquals(false, result["success"])
        assertEquals("DP_JIT", result["walletName"])
        assertEquals("FE002", result["errorCode"])
    }

    @Test
    fun aGifPickedInTheSheetResolvesWithItsMediaAndNoScreenForTheSheetRejects() {
        // A plain Activity host has no support fragment manager; this call is expected to reject.
        bridgeOn(Robolectric.buildActivity(Activity::class.java).setup().get()).second.openGifBottomSheet("group-1", "3", "feed", 7, false, true, promise)
        ShadowLooper.idleMainLooper()
        assertEquals(1, rejected.size)

        // Registers a factory under the sheet's layout key, so a binding can be made when the
        // sheet inflates that layout.
        androidx.databinding.DataBinderMapperImpl.BINDERS["layout/bottomsheet_chat_gif_0"] =
            java.util.function.BiFunction { c, v -> o.GifBottomSheetBinding(c, v) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A FragmentActivity host; the sheet is shown under the tag "GifBottomSheet".
        bridgeOn(host).second.openGifBottomSheet("group-1", "3", "feed", 7, false, true, promise)
        ShadowLooper.idleMainLooper()
        val sheet = host.supportFragmentManager.findFragmentByTag("GifBottomSheet") as GifBottomSheet
        (sheet.getPresenter() as GifBottomSheetPresenter).onGiphyItemSelected(Media("gif-9", MediaType.sticker, Images(Image(200, 100, "https://g/9.gif"))))
        ShadowLooper.idleMainLooper()

        val picked = values(settled.single())
        assertEquals("gif-9", picked["giphyMediaId"])
        assertEquals("group-1", picked["groupId"])
        // 100 is the image's second argument.
        assertEquals(100, picked["height"])
        // The caption comes from the media type sticker.
        assertEquals("Sticker", picked["caption"])
    }
}
