package common

import com.dream.sports.pluggermodule.database.EventDatabase
import o.PluggerEventStore

/** The plugger's database: the store of the events pushed through it. */
class DatabaseService(private val database: EventDatabase) {
    fun eventStore(): PluggerEventStore = database.eventDao()
}
