/*
 * Sends a props map through the view manager's updateProperties, as a script would, and checks
 * that each prop reaches the tracker view field of the same name, including the nested meta map.
 * It also checks the direct event the manager exports.
 */
package com.garmeza.react.performancetracker

import com.ellenix.PerformanceTrackerView
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PerformanceTrackerViewManagerTest {

    @Test
    fun aScriptsPropsReachTheTrackedViewByTheirNames() {
        val app = RuntimeEnvironment.getApplication()
        val context = ReactApplicationContext(app)
        val manager = PerformanceTrackerViewManager(context)
        val view = PerformanceTrackerView(ThemedReactContext(context, app))
        val meta = JavaOnlyMap.of("screen", "home")
        manager.updateProperties(view, ReactStylesDiffMap(JavaOnlyMap.of(
            "tagName", "lobby", "trackingEnabled", false, "eventTimeStamp", 1500.0, "meta", meta)))
        assertEquals("lobby", view.tagName)
        assertEquals(false, view.trackingEnabled)
        // The tolerance is zero, so the double must arrive unchanged.
        assertEquals(1500.0, view.eventTimeStamp, 0.0)
        assertEquals("home", view.meta?.getString("screen"))
        // The native event topPerformanceTracked is registered under the script-side name
        // onPerformanceTracked.
        assertEquals(mapOf("registrationName" to "onPerformanceTracked"),
            manager.exportedCustomDirectEventTypeConstants?.get("topPerformanceTracked"))
    }
}
