/*
 * Checks what PayLaterOps reports when its requests fail at the transport, and that finished
 * requests release their work. Recorder collects every Response a call emits, and awaitEnd waits
 * for a second one because the first is Loading. An eligibility failure surfaces as
 * Response.Error, while a failed unlink completes with false instead. PayLaterRepository's shared
 * CompositeDisposable is expected back at its earlier size once a request ends.
 */
package com.alralin.nonui

import android.util.Base64
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import core.PayLaterRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The payment service's host doesn't resolve in tests, so every call here fails at the transport. */
@RunWith(RobolectricTestRunner::class)
class PayLaterOpsTest {
    private val request = Base64.encodeToString(
        """{"merchantKey":"m1","accountKey":"a1","amount":120.0,"customer":{"id":"c1","phone":"9999999999"}}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_WRAP
    )

    @Before
    fun runRequestsInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
    }

    private class Recorder<T> : ResponseListener<T> {
        val events = mutableListOf<Response<T>>()
        override fun onEvent(response: Response<T>) {
            events.add(response)
        }

        /** The transport answers on its own thread; its answer is then posted to the main thread. */
        fun awaitEnd() {
            // Up to 200 rounds of a main-looper idle and a 25 ms sleep, about five seconds; on
            // timeout it returns quietly, and the event-count assertions then report the failure.
            repeat(200) {
                ShadowLooper.idleMainLooper()
                if (events.size > 1) return
                Thread.sleep(25)
            }
        }
    }

    @Test
    fun eligibilityReportsLoadingThenTheFailure() {
        val listener = Recorder<PayLaterAvailbilityDetails>()
        PayLaterOps.getEligibility(request, "checksum", listener)
        listener.awaitEnd()

        assertEquals(Response.Loading, listener.events.first())
        assertTrue(listener.events.last() is Response.Error)
        // Exactly two events, Loading and a single Error, with nothing after the Error.
        assertEquals(2, listener.events.size)
    }

    @Test
    fun aFailedUnlinkIsReportedAsNotDelinkedRatherThanAnError() {
        val listener = Recorder<Boolean>()
        PayLaterOps.unLink(request, "checksum", listener, PayLaterEnum.LAZY_PAY)
        listener.awaitEnd()

        assertEquals(listOf(Response.Loading, Response.Complete(false)), listener.events)
    }

    @Test
    fun aFinishedRequestNoLongerHoldsItsListener() {
        // PayLaterRepository's static compat field, read by reflection, holds the disposables of
        // running requests; comparing its size before and after would expose a request left in it.
        val running = PayLaterRepository::class.java.getDeclaredField("compat")
            .apply { isAccessible = true }.get(null) as CompositeDisposable
        val before = running.size()
        val listener = Recorder<PayLaterAvailbilityDetails>()
        PayLaterOps.getEligibility(request, "checksum", listener)
        listener.awaitEnd()

        assertEquals(2, listener.events.size)
        assertEquals(before, running.size())
    }
}
