/*
 * Drives ExperimentSyncManager against an in-memory AnalyticsConnector that keeps conditional user
 * properties in a list, then checks that list after each sync. An experiment is a map with
 * experimentId and variantId, and names() turns the stored properties into (name, value) pairs so
 * a whole state can be compared in order. The first case covers additions, removals and dropping
 * at the connector's cap. The second checks that bad input or an absent connector throws
 * AbtException without changing what was set.
 */
package o

import android.os.Bundle
import com.google.firebase.abt.AbtException
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty
import com.google.firebase.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ExperimentSyncManagerTest {
    /** The analytics side: the experiments set as conditional user properties, in the order set. */
    private class Connector(private val max: Int) : AnalyticsConnector {
        /**
         * Properties are appended by set and filtered by origin on read; the manager's view of the
         * analytics state is only this list.
         */
        val properties = mutableListOf<ConditionalUserProperty>()
        override fun setConditionalUserProperty(property: ConditionalUserProperty) { properties += property }
        override fun clearConditionalUserProperty(name: String, clearEventName: String?, clearEventParams: Bundle?) {
            // Clears by name alone, removing every property with that name.
            properties.removeAll { it.name == name }
        }
        override fun getConditionalUserProperties(origin: String, prefix: String?) = properties.filter { it.origin == origin }.toMutableList()
        /**
         * The constructor's max is the cap the manager has to fit within.
         */
        override fun getMaxUserProperties(origin: String) = max
        override fun logEvent(origin: String, name: String, params: Bundle?) = Unit
        override fun setUserProperty(origin: String, name: String, value: Any) = Unit
        override fun getUserProperties(includeInternal: Boolean): MutableMap<String, Any> = mutableMapOf()
        override fun registerAnalyticsConnectorListener(origin: String, listener: AnalyticsConnector.AnalyticsConnectorListener) = null
    }

    /**
     * The variant defaults to "1", so stored values read "1" unless a sync stored another.
     */
    private fun experiment(id: String, variant: String = "1") = mapOf("experimentId" to id, "variantId" to variant)

    private fun names(connector: Connector) = connector.properties.map { it.name to it.value }

    @Test
    fun experimentsMissingFromTheNewListAreClearedAndNewOnesAddedOldestFirstOutWhenFull() {
        val connector = Connector(max = 3)
        val sync = ExperimentSyncManager(Provider { connector }, "frc")
        sync.syncExperiments(listOf(experiment("a"), experiment("b")))

        // b stays as it was although its variant changed; a goes, c and d come in.
        sync.syncExperiments(listOf(experiment("b", "2"), experiment("c"), experiment("d")))
        assertEquals(listOf("b" to "1", "c" to "1", "d" to "1"), names(connector))

        // Four experiments against a cap of 3: b, the oldest one set, is dropped to make room for
        // e, which leaves c, d, e.
        sync.syncExperiments(listOf(experiment("b"), experiment("c"), experiment("d"), experiment("e")))
        assertEquals(listOf("c" to "1", "d" to "1", "e" to "1"), names(connector))

        // An empty list clears every experiment.
        sync.syncExperiments(emptyList())
        assertEquals(emptyList<Pair<String, Any>>(), names(connector))
    }

    @Test
    fun anUnreadableExperimentOrAMissingAnalyticsSdkChangesNothing() {
        val connector = Connector(max = 3)
        val sync = ExperimentSyncManager(Provider { connector }, "frc")
        sync.syncExperiments(listOf(experiment("a")))

        // The second map has no variantId, so the whole call fails and b is not added either.
        assertThrows(AbtException::class.java) { sync.syncExperiments(listOf(experiment("b"), mapOf("experimentId" to "c"))) }
        assertEquals(listOf("a" to "1"), names(connector))
        // With the provider yielding null, clearAllExperiments throws rather than doing nothing.
        assertThrows(AbtException::class.java) { ExperimentSyncManager(Provider { null }, "frc").clearAllExperiments() }
    }
}
