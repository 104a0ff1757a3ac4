/*
 * Covers the UPI entry points of UpiOps and UpiDirectOps from a bare host activity, checking which
 * screen each starts and how that screen ends. finishStarted pops the next started-for-result
 * intent, checks its target class, builds that activity and expects it to have finished during
 * setup. Installed UPI apps are simulated by registering, in Robolectric's package manager, an
 * activity with a view filter for the upi scheme. That registration changes both the intent
 * payment and the availability answers of shouldShowUpiSDK. The PHONEPE type is expected to answer
 * APP_NOT_INSTALLED even though the server answers its availability query.
 */
package com.alralin.nonui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.util.Base64
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.upi.UpiActivity
import com.alralin.upi.UpiWebViewActivity
import com.alralin.upi.direct.UpiDirectActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UpiOpsTest {
    /**
     * Built for each test, since JUnit makes a new instance per test, so the intents started here
     * hold only that test's calls.
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun runRequestsInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
    }

    /** Opens the screen the host was asked to start and returns how it ended. */
    private fun <A : Activity> finishStarted(type: Class<A>): Pair<Int, String> {
        // Taking the next started intent removes it from the host's queue, so successive calls
        // check their screens in order.
        val started = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(type.name, started.component!!.className)
        val screen = Robolectric.buildActivity(type, started).setup().get()
        assertTrue(screen.isFinishing)
        // The !! fails the test if the finished screen set no result string.
        return shadowOf(screen).resultCode to shadowOf(screen).resultIntent.getStringExtra("result")!!
    }

    @Test
    fun payingWithAUpiAppThatIsNotInstalledEndsTheUpiScreenWithNoAppError() {
        UpiOps.payWithUpiIntentPackageAppName(host, "request", "checksum", "com.example.bankapp", 31)
        // Runs anything the call posted to the main looper before the started screen is looked up.
        ShadowLooper.idleMainLooper()

        val (code, result) = finishStarted(UpiActivity::class.java)
        assertEquals(Activity.RESULT_CANCELED, code)
        assertTrue(result.contains("FE007"))
    }

    @Test
    fun anInstalledUpiAppIsOpenedForPaymentAndCountsForTheIntentWay() {
        val app = ComponentName("com.example.bankapp", "com.example.bankapp.Pay")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            // Registers an activity of that package that handles view intents with the upi scheme;
            // in the previous test the package has none.
            addActivityIfNotPresent(app)
            addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("upi") })
        }

        UpiOps.payWithUpiIntentPackageAppName(host, "request", "checksum", "com.example.bankapp", 31)
        ShadowLooper.idleMainLooper()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(31, started.requestCode)
        assertEquals(UPI.UPI_INTENT, started.intent.getSerializableExtra("upi_type"))

        UpiOps.init(RuntimeEnvironment.getApplication())
        var shown: Boolean? = null
        // The cast makes any event other than Complete, such as Loading, throw; with the io
        // scheduler trampolined, the answer is expected before the assertion without any idling.
        UpiOps.shouldShowUpiSDK(UPI.UPI_INTENT, "", "", object : ResponseListener<UpiAvailability> {
            override fun onEvent(response: Response<UpiAvailability>) {
                shown = (response as Response.Complete).data.shouldShow
            }
        })
        assertEquals(true, shown)
    }

    @Test
    fun upiDirectAnswersNotAvailable() {
        // No looper idling here: the direct screen must already be started when the call returns.
        UpiDirectOps.INSTANCE.onboardUser(host, 12, "request", "checksum")
        val (code, result) = finishStarted(UpiDirectActivity::class.java)
        assertEquals(Activity.RESULT_CANCELED, code)
        assertTrue(result.contains("FE005"))
    }

    @Test
    fun aUpiIdPaymentOpensTheCollectPageWhichEndsWithThePagesResult() {
        val request = Base64.encodeToString(
            """{"merchantKey":"m1","accountKey":"a1","amount":120.0,"customer":{"id":"c1"}}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        UpiOps.payWithVPA(host, request, "checksum", "name@bank", 21)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(21, started.requestCode)

        // Calls the page's JavaScript interface method directly with a status and order id; the
        // result extra is expected to carry that order id.
        val page = Robolectric.buildActivity(UpiWebViewActivity::class.java, started.intent).setup().get()
        page.PaymentJsInterface().onPaymentComplete("""{"status":1,"orderId":"o-1"}""")
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(shadowOf(page).resultIntent.getStringExtra("result")!!.contains("o-1"))
    }

    @Test
    fun googlePayAndPaytmAreOfferedWhenInstalledAndPhonePeAsItsSdkAnswers() {
        for (pkg in listOf("com.google.android.apps.nbu.paisa.user", "net.one97.paytm")) {
            val app = ComponentName(pkg, "$pkg.Pay")
            shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
                addActivityIfNotPresent(app)
                // Unlike the earlier test's filter, these filters also carry the default category.
                addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("upi"); addCategory(Intent.CATEGORY_DEFAULT) })
            }
        }
        // Every request, whichever it is, gets a phonepeAvailability body holding a checksum and a
        // base64 body.
        o.serveLocally { 200 to """{"data":{"phonepeAvailability":{"__typename":"PhonepeAvailability","checksum":"c","base64Body":"b"}}}""" }
        val request = Base64.encodeToString(
            """{"merchantKey":"m1","accountKey":"a1","amount":120.0,"customer":{"id":"c1"}}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        UpiOps.init(RuntimeEnvironment.getApplication())

        val answers = HashMap<UPI, UpiAvailability>()
        for (upi in listOf(UPI.GPAY, UPI.PHONEPE, UPI.PAYTM_UPI)) {
            UpiOps.shouldShowUpiSDK(upi, request, "checksum", object : ResponseListener<UpiAvailability> {
                override fun onEvent(response: Response<UpiAvailability>) {
                    // Only Complete answers are kept, so Loading events don't count towards the
                    // three.
                    if (response is Response.Complete) answers[upi] = response.data
                }
            })
        }
        // Waits until each of the three types has a Complete answer.
        o.idleUntil { answers.size == 3 }

        assertEquals(true to AvailabilityCode.SUCCESS, answers[UPI.GPAY]!!.let { it.shouldShow to it.availabilityCode })
        assertEquals(true to AvailabilityCode.SUCCESS, answers[UPI.PAYTM_UPI]!!.let { it.shouldShow to it.availabilityCode })
        assertEquals(false to AvailabilityCode.APP_NOT_INSTALLED, answers[UPI.PHONEPE]!!.let { it.shouldShow to it.availabilityCode })
    }
}
