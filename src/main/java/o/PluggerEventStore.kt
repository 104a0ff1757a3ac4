package o

/** Access to the pluggerEvents table of the event database (written by [PluggerEventDao]). */
interface PluggerEventStore {
    suspend fun upsertAll(list: List<DbEvent>)

    fun getEvents(eventType: String, excludedIds: ArrayList<String>): List<DbEvent>

    suspend fun deleteByIdsAndStatus(ids: ArrayList<String>, eventType: String, status: Int): Int

    suspend fun deleteByIds(ids: ArrayList<String>, eventType: String): Int
}
