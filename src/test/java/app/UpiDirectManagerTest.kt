/*
 * Checks how UpiDirectManager orders initiate calls and the session-token requests that wait
 * behind them. Each test points the app context holder at the Robolectric application and uses
 * serveLocally so that the payment service answers every call with status 500 and an empty JSON
 * object. Calls go straight to UpiDirectManager, so its state carries over from one call to the
 * next. Each test settles it with onEvent, reset or idleUntil, and ends by waiting for its
 * outstanding initiates to fail.
 */
package app

import androidx.fragment.app.FragmentActivity
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UserAccountResponse
import o.idleUntil
import o.serveLocally
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shared.AppContextHolder
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class UpiDirectManagerTest {
    @Test
    fun aFailedInitiateFailsEverySessionTokenRequestQueuedBehindIt() {
        AppContextHolder.contextRef = WeakReference(RuntimeEnvironment.getApplication())
        // Every payment-service call is answered locally with 500 and {}, so no initiate can
        // succeed over the network.
        serveLocally(UpiPluginRepository::class.java to "paymentService\$delegate") { 500 to "{}" }
        val initiated = mutableListOf<Response<Boolean>>()
        val accounts = mutableListOf<Response<UserAccountResponse>>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The token request is made while this initiate is outstanding, so it queues behind it;
        // when the initiate fails, the queued request fails with it.
        UpiDirectManager.initiate("m-1", "a-1", "c-1", ResponseListener { initiated += it })
        UpiDirectManager.getSessionToken(activity, "e30", "sum-1", ResponseListener { accounts += it })
        // Waits both for the initiate's error and for the queued request's answer.
        idleUntil { initiated.any { it is Response.Error } && accounts.isNotEmpty() }

        assertTrue(initiated.last() is Response.Error)
        // Exactly one answer: the queued request is failed once and not also retried.
        assertTrue(accounts.toString(), accounts.single() is Response.Error)

        // The services answer the next initiate with a failure while two requests wait behind it.
        initiated.clear()
        accounts.clear()
        // The two requests queue behind this initiate. The initiate_result event with error true
        // then fails the initiate and both requests at once, with no idling needed.
        UpiDirectManager.initiate("m-1", "a-1", "c-1", ResponseListener { initiated += it })
        repeat(2) { UpiDirectManager.getSessionToken(activity, "e30", "sum-1", ResponseListener { accounts += it }) }
        UpiDirectManager.onEvent(JSONObject("""{"event":"initiate_result","error":true,"payload":{"status":"failure"}}"""), null)
        assertTrue(initiated.toString(), initiated.last() is Response.Error)
        assertTrue(accounts.toString(), accounts.size == 2 && accounts.all { it is Response.Error })
        // The network answer to the same initiate still arrives later and gives its listener a
        // second Error; the test waits for it.
        idleUntil { initiated.count { it is Response.Error } == 2 }
    }

    @Test
    fun everySessionTokenRequestQueuedBehindAnInitiateIsSentOnceItSucceeds() {
        AppContextHolder.contextRef = WeakReference(RuntimeEnvironment.getApplication())
        serveLocally(UpiPluginRepository::class.java to "paymentService\$delegate") { 500 to "{}" }
        val initiated = mutableListOf<Response<Boolean>>()
        val first = mutableListOf<Response<UserAccountResponse>>()
        val second = mutableListOf<Response<UserAccountResponse>>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        UpiDirectManager.initiate("m-1", "a-1", "c-1", ResponseListener { initiated += it })
        UpiDirectManager.getSessionToken(activity, "e30", "sum-1", ResponseListener { first += it })
        UpiDirectManager.getSessionToken(activity, "e30", "sum-2", ResponseListener { second += it })
        // A successful initiate_result sends both queued requests, one for each summary id, and
        // each listener gets its own single answer.
        UpiDirectManager.onEvent(JSONObject("""{"event":"initiate_result","error":false,"payload":{"status":"success"}}"""), null)

        // The stand-in services never report as initialised, so each request sent is answered FE005.
        assertTrue(first.toString(), first.single() is Response.Error)
        assertTrue(second.toString(), second.single() is Response.Error)
        // The initiate's own network call still fails afterwards; the test waits for that error.
        idleUntil { initiated.any { it is Response.Error } }
    }

    @Test
    fun aSecondInitiateWhileTheFirstIsInFlightHearsItsResult() {
        AppContextHolder.contextRef = WeakReference(RuntimeEnvironment.getApplication())
        serveLocally(UpiPluginRepository::class.java to "paymentService\$delegate") { 500 to "{}" }
        val first = mutableListOf<Response<Boolean>>()
        val second = mutableListOf<Response<Boolean>>()

        UpiDirectManager.initiate("m-1", "a-1", "c-1", ResponseListener { first += it })
        // The second initiate arrives while the first is in flight, so it hears nothing yet. It
        // receives the first one's failure once that arrives, exactly once.
        UpiDirectManager.initiate("m-1", "a-1", "c-1", ResponseListener { second += it })
        assertTrue(second.toString(), second.isEmpty())

        idleUntil { first.any { it is Response.Error } }
        assertTrue(second.toString(), second.single() is Response.Error)
    }

    @Test
    fun aSessionTokenRequestAfterAResetDuringAnInitiateIsAnswered() {
        AppContextHolder.contextRef = WeakReference(RuntimeEnvironment.getApplication())
        serveLocally(UpiPluginRepository::class.java to "paymentService\$delegate") { 500 to "{}" }
        val accounts = mutableListOf<Response<UserAccountResponse>>()
        val later = mutableListOf<Response<Boolean>>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        UpiDirectManager.initiate("m-1", "a-1", "c-1", ResponseListener { })
        // reset ends the outstanding initiate, so the request that follows does not wait on it and
        // is answered at once with an Error.
        UpiDirectManager.reset()
        UpiDirectManager.getSessionToken(activity, "e30", "sum-1", ResponseListener { accounts += it })
        assertTrue(accounts.toString(), accounts.single() is Response.Error)

        // A later initiate is sent again rather than left waiting on the one the reset ended.
        UpiDirectManager.initiate("m-1", "a-1", "c-1", ResponseListener { later += it })
        assertTrue(later.toString(), later.firstOrNull() is Response.Loading)
        // Waits for both initiates' answers, which the stand-in services fail.
        idleUntil { later.count { it is Response.Error } == 2 }
    }
}
