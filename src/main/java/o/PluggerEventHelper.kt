package o

import app.EventsMediator
import com.app.dream11.model.NewEvents
import common.EventData
import java.util.UUID
import shared.Device

/**
 * The plugger (events module) side of the event migration: an app event's copy for the in-house
 * destination goes to the events module's mediator once one is set; until then it is dropped.
 */
object PluggerEventHelper {
    private const val MIGRATION_ID_KEY = "_pluggerMigrationId"

    @Volatile
    var mediator: EventsMediator? = null

    /** An event that already carries a migration id was sent through the plugger once. */
    fun isMigratedEvent(event: NewEvents): Boolean = event.propertiesMap.containsKey(MIGRATION_ID_KEY)

    /** A new id per event, tied to the user (guessed: the user id and a random UUID). */
    fun createMigrationId(userId: String): String = userId + "_" + UUID.randomUUID()

    fun sendEvent(event: EventData) {
        mediator?.handleEvent(event)
    }

    /** The events module reads no device property of its own yet: nothing to keep. */
    fun updateDeviceInfo(device: Device) {
    }
}
