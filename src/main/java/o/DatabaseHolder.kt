/*
 * Lazily creates and caches one event database and one event store for the given context, then
 * returns the same instances on later calls.
 */
package o

import android.content.Context
import com.dream.sports.pluggermodule.database.EventDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Lazily creates and holds the event database and the event store for [context].
 */
class DatabaseHolder(private val context: Context){
    private var eventDatabase: EventDatabase? = null

     /**
      * Only the first call's scope reaches getDatabase; later calls return the cached database and
      * ignore their scope argument.
      */
     fun dao(coroutineScope: CoroutineScope): EventDatabase {
        if(eventDatabase == null) {
            eventDatabase = EventDatabase.Companion.getDatabase(context, coroutineScope)
        }
        return eventDatabase as EventDatabase
     }

    private var eventStore: EventStore? = null
    fun getEventStore(): EventStore{
        synchronized(this) {
            if (eventStore == null) {
                eventStore = EventStoreImpl(context)
            }
            return eventStore!!
        }
    }
}
