/*
 * Drives the React bridge's payment actions end to end under Robolectric. Each test queues GraphQL
 * answers by operation name and calls a bridge method with a promise that records its outcome in
 * settled. It then waits for the screen the bridge asks the host to start, builds that screen from
 * the recorded intent, drives its views, and hands the finished screen's result back to the React
 * context. Finally it checks the settled map and the request bodies kept in sent. Setup points the
 * payment URL property at the mock server and swaps a new service into four lazy holders; teardown
 * puts the old values back.
 */
package com.app.dream11.react

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.util.Base64
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alralin.cards.CardWebViewActivity
import com.alralin.ui.onboarding.CreateWalletSuccessFragment
import com.alralin.ui.onboarding.CreatingWalletFragment
import com.alralin.ui.onboarding.RetryBottomSheet
import com.alralin.ui.onboarding.WalletOnboardingActivity
import com.alralin.ui.onboarding.WalletOnboardingFragment
import com.alralin.ui.paylater.PayLaterActivity
import com.alralin.ui.wallets.WalletLinkActivity
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentWalletCredentialInputBinding
import common.ReactEvent
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.BnplClient
import o.BridgeEventEmitter
import o.CardRepository
import o.GraphQlClient
import o.VerifyCredentialBinding
import o.WalletRequests
import o.WalletSuccessBinding
import o.idleUntil
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import payment.PaymentServiceImpl

/** The payment jobs a script starts through the app's React module, against a local payment server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ReactPaymentTest.ShadowWritableNativeMap::class, ReactWalletAndGifTest.ShadowWritableNativeArray::class],
    instrumentedPackages = ["com.facebook.react.bridge"])
/**
 * Borrows the map shadow from ReactPaymentTest and the array shadow from ReactWalletAndGifTest, so
 * the native maps and arrays the bridge settles with can be read back through values and items.
 */
class ReactPaymentJobsTest {
    private val server = MockWebServer()
    /**
     * Every request body the dispatcher reads, in arrival order; dispatch runs on the server's
     * threads, so appends are synchronized. Tests read last(), single() or any() of it.
     */
    private val sent = ArrayList<String>()
    /** Each operation's answers, in turn (the last one stays). */
    private val answers = HashMap<String, ArrayDeque<String>>()
    /**
     * Resolve appends only the first argument, or null if there is none; reject appends the whole
     * argument array. Either outcome lands here, so settled.single() also fails if a promise
     * settles twice.
     */
    private val settled = ArrayList<Any?>()
    /**
     * A getter, so each use makes a new PromiseImpl, and every bridge call gets its own promise
     * over the same list.
     */
    private val promise get() = PromiseImpl({ settled.add(it.firstOrNull()) }, { settled.add(it) })
    private lateinit var host: Activity
    private lateinit var context: ReactApplicationContext
    private lateinit var bridge: Dream11ReactBridge

    /**
     * URL-safe, unwrapped Base64 of a JSON order with amount 2375.5 and customer id c7; every
     * action sends it as "base64" with checkSum "cs-7". The bank-list test finds c7 in the
     * outgoing query, and the card and pay-later answers repeat the same amount.
     */
    private val request = Base64.encodeToString(
        """{"merchantKey":"m7","accountKey":"a7","amount":2375.5,"orderNumber":"ord-7","customer":{"id":"c7","phone":"9000000007"}}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_WRAP
    )

    @Before
    fun start() {
        // Work handed to Schedulers.io() runs on the subscribing thread instead of a pool; stop()
        // resets this.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The payment URL property is set before the service below is built, and it is cleared in
        // stop().
        System.setProperty("payment.graphqlUrl", server.url("/graphql").toString())
        // A dispatcher rather than enqueued responses, so an answer is chosen by operation name
        // whatever order the requests come in.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // readUtf8 drains the body buffer, so the body is read once, recorded and then
                // matched.
                val body = request.body.readUtf8().also { synchronized(sent) { sent += it } }
                // Takes the first queue whose key appears as the exact "operationName" value in
                // the body. A request for an operation with no queue gets a 500.
                val queue = answers.entries.firstOrNull { body.contains("\"operationName\":\"${it.key}\"") }?.value
                    ?: return MockResponse().setResponseCode(500)
                // While more than one answer remains, each request removes the head; the last one
                // is repeated. With two bnplPayWithOtp answers, the first request gets the error
                // and every later one gets the success.
                return MockResponse().setBody(if (queue.size > 1) queue.removeFirst() else queue.first())
            }
        }
        // The SDK makes its service once a process (its client and the flows keep it); start it afresh
        // under the setting, as a new run would (and leave the process's as it was afterwards).
        val service = PaymentServiceImpl(OkHttpClient())
        // Keeps each holder's current value, then makes all four holders hand out the same new
        // service.
        holders.forEach { (lazy, value) -> kept[lazy] = value.get(lazy); value.set(lazy, service) }
        // The bridge's starts for result are recorded on this host's shadow, where opened() looks
        // for them.
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Registers host as the context's resumed activity before the bridge is made on that
        // context.
        context = ReactApplicationContext(RuntimeEnvironment.getApplication()).apply { onHostResume(host) }
        bridge = Dream11ReactBridge(context)
    }

    /**
     * Maps each lazy delegate object to what its value field held before the test; stop() writes
     * it back.
     */
    private val kept = HashMap<Any, Any?>()
    /**
     * For each owner and property, reads the static "<name>$delegate" field Kotlin generates for a
     * delegated property. get(null) works because the field is static. It pairs that lazy object
     * with its private _value field, made accessible. These are property initializers, so they run
     * at construction, before start().
     */
    private val holders = listOf(GraphQlClient::class.java to "service", WalletRequests::class.java to "paymentServiceHolder",
        CardRepository::class.java to "graphQl", BnplClient::class.java to "graphQl").map { (owner, field) ->
        val lazy = owner.getDeclaredField("$field\$delegate").apply { isAccessible = true }.get(null)
        lazy to lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
    }

    @After
    fun stop() {
        // Restores whatever each field held before, so the lazies hand out their old values again
        // in later tests.
        holders.forEach { (lazy, value) -> value.set(lazy, kept[lazy]) }
        System.clearProperty("payment.graphqlUrl")
        RxJavaPlugins.reset()
        server.shutdown()
    }

    /**
     * Replaces any earlier queue for the operation; bodies are answered in the order given.
     */
    private fun answer(operation: String, vararg bodies: String) {
        answers[operation] = ArrayDeque(bodies.toList())
    }

    /**
     * Reads back what the bridge put into a WritableNativeMap, through the map shadow.
     */
    private fun values(map: Any?) = Shadow.extract<ReactPaymentTest.ShadowWritableNativeMap>(map).values

    private fun items(array: Any?) = Shadow.extract<ReactWalletAndGifTest.ShadowWritableNativeArray>(array).items

    /** Starts [action] of [instrument] as the script asks; the screen it opened, built as Android starts it. */
    private fun <A : Activity> perform(instrument: String, action: String, type: Class<A>, vararg data: Any): Pair<Intent, A> {
        // JavaOnlyMap.of takes alternating keys and values, so data's pairs, such as
        // "payLaterVendor" and its vendor, join base64 and checkSum in the same map.
        val actionData = JavaOnlyMap.of("base64", request, "checkSum", "cs-7", *data)
        // Nests the call as the bridge reads it: {instrument, action: {action, data}}.
        bridge.performPaymentAction(JavaOnlyMap.of("instrument", instrument, "action", JavaOnlyMap.of("action", action, "data", actionData)), promise)
        return opened(type)
    }

    private fun <A : Activity> opened(type: Class<A>): Pair<Intent, A> {
        // peek leaves the recorded start in place; the next line removes it, so a later opened()
        // sees only newer starts.
        idleUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        // setup() takes the screen through create, start and resume with the started intent, as
        // the system would.
        return started.intent to Robolectric.buildActivity(type, started.intent).setup().get()
    }

    /** React's host hands the finished screen's result to its context, as ReactActivity does. */
    private fun handBack(screen: Activity) {
        idleUntil { screen.isFinishing }
        // Result code and intent come from the screen's shadow, which holds what the screen set
        // before finishing.
        context.onActivityResult(host, 600, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun aWalletLinkedWithItsOtpSettlesThePromise() {
        // The send answer's validateToken must reach the validate request, as the last assertion
        // checks.
        answer("WalletSendOtpMutation", """{"data":{"walletOtpSend":{"__typename":"WalletOtpSend","status":"SENT","validateToken":"tok-7"}}}""")
        answer("WalletOtpValidateMutation", """{"data":{"walletOtpValidate":{"__typename":"WalletOtpValidate","isLinked":true,"balance":812.5,"paymentPartnerMeta":null}}}""")
        // The first argument is passed as true; the channel string comes back as walletChannel in
        // the settled map.
        bridge.linkWallet(true, "PAYTM", request, "cs-7", promise)
        val (_, screen) = opened(WalletLinkActivity::class.java)
        // Looked up again on each call, because the fragment in the container changes from the
        // credential step to the OTP step.
        fun step() = screen.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()

        FragmentWalletCredentialInputBinding.bind(step()).linkButton.performClick()
        // The OTP step is ready once a view with action_submit exists in the container's fragment.
        idleUntil { step().findViewById<View>(R.id.action_submit) != null }
        val otp = VerifyCredentialBinding.bind(step())
        otp.otpLayout.editText!!.setText("123456")
        otp.submitButton.performClick()
        handBack(screen)

        assertEquals(true, values(settled.single())["success"])
        assertEquals("PAYTM", values(settled.single())["walletChannel"])
        // 812.5 comes from the validate answer's balance, so the validate result reaches the
        // screen's result intent.
        assertTrue(shadowOf(screen).resultIntent.getStringExtra("result")!!.contains("812.5"))
        // The last request is the validate call; it carries both the typed code and tok-7 from the
        // send answer.
        assertTrue(sent.last().contains("123456") && sent.last().contains("tok-7"))
    }

    @Test
    fun aNewCardPaysThroughTheBankPage() {
        answer("payAndSaveCardMutation", """{"data":{"payAndSaveCard":{"__typename":"PayAndSaveCard","url":"https://bank.test/acs","message":"ok","DPOrderNumber":"o-7","amount":2375.5}}}""")
        val (_, page) = perform("CARD", "payWithNewCard", CardWebViewActivity::class.java, "cardNumber", "4111111111111111",
            "cvv", "123", "month", 12, "year", 2030, "nameOnCard", "Asha Rao", "nickName", "", "consentType", "NONE")
        // The bank page loads the url from the payAndSaveCard answer; the test waits until the web
        // view's shadow records a load.
        idleUntil { shadowOf(page.getWebView()).lastLoadedUrl != null }
        assertEquals("https://bank.test/acs", shadowOf(page.getWebView()).lastLoadedUrl)
        assertTrue(sent.any { it.contains("payAndSaveCard") && it.contains("4111111111111111") })

        // Imitates the bank page redirecting to a completion URL with status=1 and orderId o-7.
        // The page's web view client handles that URL, and the page then finishes.
        shadowOf(page.getWebView()).webViewClient.shouldOverrideUrlLoading(page.getWebView(),
            "https://shop.test/done?status=1&orderId=o-7&amount=2375.5&txnRefNo=t-7")
        handBack(page)

        assertEquals(true, values(settled.single())["success"])
        // o-7 appears in both the redirect and the answer's DPOrderNumber.
        assertEquals("o-7", values(settled.single())["orderId"])
        // The card screens the SDK offers (a new card's form, the saved cards) open for the script too.
        perform("CARD", "addCard", com.alralin.ui.card.CardActivity::class.java)
        perform("CARD", "cardList", com.alralin.ui.card.CardActivity::class.java)
    }

    @Test
    fun payLaterShowsAWrongOtpInlineAndPaysWithTheRightOne() {
        answer("bnplInitiatePayment", """{"data":{"bnplInitiatePayment":{"__typename":"BnplInitiatePayment","dueDate":"05 Jan 2027","txnRefNo":"ref-7"}}}""")
        // Two answers: the first carries an LP_INCORRECT_OTP error, and the second, which repeats
        // for any later request, a SUCCESS payment result with transactionId txn-7.
        answer("bnplPayWithOtp", """{"errors":[{"message":"Incorrect OTP","error":{"code":"LP_INCORRECT_OTP","message":"Incorrect OTP"}}],"data":null}""",
            """{"data":{"bnplPayWithOtp":{"__typename":"BnplPayWithOtp","paymentResult":{"__typename":"PaymentResult","status":1,"statusName":"SUCCESS",""" +
                """"orderId":"ord-7","amount":2375.5,"transactionId":"txn-7","subStatus":null,"subStatusName":null,"paymentMode":"BNPL","currency":"INR"}}}}""")
        val (_, screen) = perform("PAYLATER", "payLater", PayLaterActivity::class.java, "payLaterVendor", "LAZY_PAY")
        // link_button starts the OTP request (bnplInitiatePayment) and moves to the OTP step.
        screen.findViewById<View>(R.id.link_button)!!.performClick()
        idleUntil { screen.findViewById<View>(R.id.action_submit) != null }
        val otp = VerifyCredentialBinding.bind(screen.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView())

        otp.otpLayout.editText!!.setText("1111")
        otp.submitButton.performClick()
        // The wrong code gets the error answer; the screen shows invalid_otp on the field instead
        // of finishing.
        idleUntil { otp.otpLayout.error != null }
        assertEquals(screen.getString(R.string.invalid_otp), otp.otpLayout.error.toString())
        otp.otpLayout.editText!!.setText("4821")
        // The second submit takes the repeating success answer, after which the screen finishes.
        otp.submitButton.performClick()
        handBack(screen)

        assertEquals(true, values(settled.single())["success"])
        assertEquals("txn-7", values(settled.single())["transactionId"])
    }

    @Test
    fun theBankListComesFromThePaymentServer() {
        // Fields every bank object shares, spliced into each of the three entries below.
        val bank = """"__typename":"NetbankingBank","artwork":null,"errorMessage":null,"isAvailable":true,"promotionText":null"""
        answer("getAllNetBankingBanks", """{"data":{"popularBanks":[{$bank,"name":"State Bank","code":"SB7","bankType":"POPULAR"}],""" +
            """"otherBanks":[{$bank,"name":"Hill Bank","code":"HB7","bankType":"OTHERS"},{$bank,"name":"Lake Bank","code":"LB7","bankType":"OTHERS"}]}}""")
        bridge.performPaymentAction(JavaOnlyMap.of("instrument", "NETBANKING", "action", JavaOnlyMap.of("action", "getAllBanks",
            "data", JavaOnlyMap.of("base64", request, "checkSum", "cs-7"))), promise)
        // No screen is started; the promise settles straight from the server's answer.
        idleUntil { settled.isNotEmpty() }

        val banks = Shadow.extract<ReactPaymentTest.ShadowWritableNativeMap>(settled.single()).values
        assertEquals(listOf("SB7"), items(banks["popularBanks"]).map { values(it)["code"] })
        assertEquals(listOf("Hill Bank", "Lake Bank"), items(banks["otherBanks"]).map { values(it)["name"] })
        // single() also checks that the list took exactly one request.
        assertTrue(sent.single().contains("\"customerId\":\"c7\""))
    }

    @Test
    fun anAppThatIsNotInstalledIsNotAvailable() {
        // Only this package is registered, with a VIEW filter for the upi scheme; the other
        // package in the loop is unknown to the package manager.
        val app = ComponentName("com.example.bankapp", "com.example.bankapp.Pay")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(app)
            addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("upi") })
        }
        for (pkg in listOf("net.example.notinstalled", "com.example.bankapp")) {
            // Each call settles a native array; for a one-app request it holds one map, whose
            // isAvailable is read below.
            bridge.checkUpiAvailability(JavaOnlyMap.of("packageName", pkg, "appName", "App"), "upi_visible", "paytm_visible", promise)
            idleUntil { settled.isNotEmpty() }
        }
        // Outcomes are in loop order: the unknown package first (false), then the registered one
        // (true).
        assertEquals(listOf(false, true), settled.map { values(items(it).single())["isAvailable"] })
    }

    private fun openOnboarding(): WalletOnboardingActivity {
        // The onboarding flow asks for the balance before a wallet is created, and this answer
        // shows an already linked wallet.
        answer("FetchWalletBalance", """{"data":{"walletFetchBalance":{"__typename":"WalletFetchBalance","isLinked":true,"balance":149.0,"paymentPartnerMeta":null}}}""")
        // No promise is passed; the outcome is read from the emitter's WALLET_ACCOUNT_RESULT
        // payload instead.
        bridge.createWalletAccount(JavaOnlyMap.of("base64", request, "checkSum", "cs-7", "firstName", "Asha", "lastName", "Rao",
            "dob", "1990-01-01", "pan", "ABCDE1234F", "isJITEnabled", false))
        val (_, screen) = opened(WalletOnboardingActivity::class.java)
        screen.findViewById<View>(R.id.continue_button)!!.performClick()
        return screen
    }

    /**
     * The fragment now in the onboarding container, or null if none is there.
     */
    private fun WalletOnboardingActivity.step() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun walletOnboardingEndsWithTheCreatedWalletsResult() {
        answer("WalletCreateOrder", """{"data":{"walletCreateOrder":{"__typename":"WalletCreateOrder","paymentResult":{"__typename":"PaymentResult","status":1,""" +
            """"statusName":"SUCCESS","orderId":"ord-7","amount":149.0,"transactionId":"txn-8","subStatus":null,"subStatusName":null,"paymentMode":"WALLET","currency":"INR"}}}}""")
        val screen = openOnboarding()
        // A SUCCESS WalletCreateOrder answer moves the flow to CreateWalletSuccessFragment.
        idleUntil { screen.step() is CreateWalletSuccessFragment }

        // Closing the success step finishes the screen with its result.
        WalletSuccessBinding.bind(screen.step()!!.requireView()).crossIcon.performClick()
        handBack(screen)

        assertTrue(shadowOf(screen).resultIntent.getStringExtra("result")!!.contains("txn-8"))
        val result = values(BridgeEventEmitter.lastPayload(ReactEvent("WALLET_ACCOUNT_RESULT"))!!.toJs())
        assertEquals(true, result["success"])
        // This run passes isJITEnabled false; ReactWalletAndGifTest passes true and expects
        // "DP_JIT" instead.
        assertEquals("DP_Withdrawal", result["walletName"])
    }

    @Test
    fun aWalletThatCantBeCreatedOffersARetryThatStartsOver() {
        // An error answer with no data: the creating step shows a RetryBottomSheet in its child
        // fragment manager.
        answer("WalletCreateOrder", """{"errors":[{"message":"down","error":{"code":"DX_DOWN","message":"down"}}],"data":null}""")
        val screen = openOnboarding()
        idleUntil { (screen.step() as? CreatingWalletFragment)?.childFragmentManager?.findFragmentByTag("RetryBottomSheet") != null }
        val sheet = (screen.step() as CreatingWalletFragment).childFragmentManager.findFragmentByTag("RetryBottomSheet") as RetryBottomSheet

        sheet.requireView().findViewById<View>(R.id.try_again_button)!!.performClick()
        // The restart is posted to the main looper, so the looper is run before the container is
        // checked.
        ShadowLooper.idleMainLooper()

        assertTrue(screen.step() is WalletOnboardingFragment)
    }
}
