/*
 * Shows the UPI intent fragment built by UpiFragmentFactory with a single app whose health is
 * DOWN, and checks the analytics sent through the events rule. Landing on the screen sends
 * UpiLanded with the customer id. Tapping the app twice sends two UpiPaymentInit events: the first
 * is marked as the primary attempt and carries the app name, the health and the payment type, and
 * the second is not primary.
 */
package com.alralin.ui.upi

import alralin.UpiFragmentFactory
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.alralin.commons.HealthStatus
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppHealth
import com.alralin.commons.upi.UpiCollectAvailability
import o.TransportEvents
import o.UpiIntentBinding
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UPIIntentFragmentTest {
    @get:Rule
    val events = TransportEvents()

    @Test
    fun theScreensLandingAndEachTapOnAnAppGoOutAsUpiEvents() {
        val request = Base64.encodeToString(
            """{"merchantKey":"m1","accountKey":"a1","amount":50.0,"customer":{"id":"c1"}}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        // HealthStatus.DOWN is reported as "down" in the event.
        val app = UpiApp("bank", "com.example.bank", "Bank", UpiAppHealth("", "", "", HealthStatus.DOWN))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = UpiFragmentFactory.newIntentFragment(request, "sum", arrayListOf(app), UpiCollectAvailability(), 957)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(events.event("UpiLanded").contains("\"userID\":\"c1\""))

        val list = UpiIntentBinding.bind(fragment.requireView()).upiOptionsList
        // The RecyclerView must be measured and laid out before it creates any view holders;
        // otherwise findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The item at adapter position 1 is the Bank app, as the upiAppSelected field of the event
        // shows.
        repeat(2) { list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        val first = events.event("UpiPaymentInit")
        listOf("\"upiAppSelected\":\"Bank\"", "\"upiHealth\":\"down\"", "\"isPrimaryAttempt\":true", "\"upiPaymentType\":\"UPI_INTENT\"")
            .forEach { assertTrue(first, first.contains(it)) }
        // Reading the same event name again gives the second tap's payload.
        assertTrue(events.event("UpiPaymentInit").contains("\"isPrimaryAttempt\":false"))
    }
}
