/*
 * Drives EventsMediator end to end against an in-memory Room EventDatabase and a fake IApi. The
 * fake records each posted batch, or throws IOException while failing is set. Each test builds its
 * mediator through mediator(), which wires a ModuleProvider, a DrsDataSourceImpl and an
 * EventsGlobalPropsManager around one EventsConfig. The tests poll with await() because storing
 * and sending happen off the test thread. Rows of type "FILTERED" are written for queued events
 * when persistence is on and for failed sends, and they are deleted once their batch is sent.
 */
package app

import android.app.Application
import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.dream.sports.events.EventBatch
import com.dream.sports.events.filters.EventDestinations
import com.dream.sports.pluggermodule.database.EventDatabase
import common.BatchingConfig
import common.DrsDataSourceImpl
import common.EventData
import common.EventsConfig
import common.EventsGlobalPropsManager
import common.FlushInterval
import common.ModuleProvider
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dream.sports.pluggermodule.base.CoreClient
import com.dream.sports.pluggermodule.network.IApi
import o.EventsApi
import o.EventsApiImpl
import o.EventsClient
import o.EventsConfigProvider
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import o.PluggerEventStore
import o.DbEvent
import com.dream.sports.pluggermodule.PluggerLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventsMediatorTest {
    /**
     * Rebuilt in setUp and closed in tearDown, so stored rows never carry over from one test to
     * the next.
     */
    private lateinit var db: EventDatabase
    /**
     * A thread-safe list, because the fake server adds batches from the mediator's background work
     * while the test thread reads them.
     */
    private val posted = CopyOnWriteArrayList<EventBatch>()
    /**
     * The fake server reads this on another thread, and volatile makes the test's switch visible
     * there at once.
     */
    @Volatile private var failing = false
    /**
     * When this is null the provider uses db's DAO; one test sets it to a DAO wrapper whose writes
     * fail.
     */
    private var store: PluggerEventStore? = null

    /**
     * The fake server adds a batch to posted only when it does not throw. So posted holds
     * successful sends only.
     */
    private val server = object : IApi {
        override suspend fun postEvents(headers: Map<String, String>, batch: EventBatch): Response<ResponseBody> {
            if (failing) throw IOException("events server unreachable")
            posted.add(batch)
            return Response.success("".toResponseBody())
        }

        // Any client-config request fails with IOException.
        override suspend fun postClientConfig(headers: Map<String, String>, params: Map<String, String>): Response<Any> =
            throw IOException("unreachable")
    }

    @Before
    fun setUp() {
        // allowMainThreadQueries lets stored() call the DAO directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EventDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * persistEvery is passed into FlushInterval as the config's fifth value. Each call builds a
     * new provider and mediator over the same database.
     */
    private fun mediator(batch: BatchingConfig, persistence: Boolean, persistEvery: Long = 50): EventsMediator {
        val config = EventsConfig(false, true, batch, persistence, FlushInterval(persistEvery))
        // The client is built in the provider's initializer, so it captures the store chosen at
        // that moment. Because of this, store must be set before mediator() is called.
        val provider = object : ModuleProvider {
            private val client = EventsClient(getContext(), getEventStore(), server)
            private val api = EventsApiImpl(this)
            private val coreClient = CoreClient()
            // getConfig and getStore return the same EventsConfig instance.
            override fun getConfig(): Any = config
            override fun getContext(): Context = RuntimeEnvironment.getApplication()
            override fun getEventStore(): PluggerEventStore = store ?: db.eventDao()
            override fun getEventsApi(): EventsApi = api
            override fun getClient() = client
            override fun getStore() = config
            override fun getNetwork() = EventsConfigProvider(coreClient)
            override fun getAuth() = coreClient
        }
        val source = DrsDataSourceImpl(provider)
        return EventsMediator(source, EventsGlobalPropsManager(source, config), provider)
    }

    private fun event(name: String, immediately: Boolean = false) =
        EventData(name, hashMapOf<String, Any>("team" to "blue"), listOf(EventDestinations.IN_HOUSE), immediately)

    /**
     * Returns the ids of the stored rows of one type, read synchronously from the DAO.
     */
    private fun stored(type: String) = db.eventDao().getEvents(type, ArrayList()).map { it.id }

    /**
     * Polls every 20 ms for up to 5 seconds. A condition that never holds fails with its
     * description instead of hanging the test.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    @Test
    fun trackedEventsAreStoredThenSentAsOneBatchWhenTheBatchIsFull() {
        // The first argument is the batch size, so with a batch size of 2 and a 60_000 timer, a
        // send within the 5-second wait can only come from a full batch.
        val mediator = mediator(BatchingConfig(2, 60_000), persistence = true)
        // Headers set here show up as params on each sent event, as the appVersion check below
        // shows.
        mediator.updateHeaders(hashMapOf("appVersion" to "5.1"))
        val first = event("matchJoined")
        mediator.handleEvent(first)
        // With persistence on, the queued event is written as a FILTERED row before anything is
        // sent.
        await("the queued event to be persisted") { stored("FILTERED") == listOf(first.eventId) }
        // One event does not fill a batch of two, so nothing has been posted yet.
        assertTrue(posted.isEmpty())

        mediator.handleEvent(event("contestJoined"))
        await("the batch") { posted.size == 1 }
        val sent = posted[0].events
        assertEquals(listOf("matchJoined", "contestJoined"), sent.map { it.eventName })
        // The batch keeps arrival order and the first event's id. So the row that was persisted
        // and the event that was sent are the same event.
        assertEquals(first.eventId, sent[0].eventId)
        assertEquals("5.1", sent[1].params["appVersion"])
        assertEquals("blue", sent[1].params["team"])
    }

    @Test
    fun aSentBatchLeavesNoStoredRowToBeSentAgain() {
        val mediator = mediator(BatchingConfig(2, 60_000), persistence = true)
        val first = event("matchJoined")
        mediator.handleEvent(first)
        await("the queued event to be persisted") { stored("FILTERED") == listOf(first.eventId) }

        mediator.handleEvent(event("contestJoined"))
        await("the batch") { posted.size == 1 }
        // The row is deleted some time after the post, so this check waits separately instead of
        // asserting right after posted changes.
        await("the sent event's row to be deleted") { stored("FILTERED").isEmpty() }
    }

    @Test
    fun batchTimerSendsAPartialBatchAndWithoutPersistenceNothingIsStored() {
        // One event cannot fill a batch of 100, so only the 200 timer can send it. With
        // persistence off, no row is written along the way.
        val mediator = mediator(BatchingConfig(100, 200), persistence = false)
        mediator.handleEvent(event("lobbyOpened"))
        await("the timer flush") { posted.size == 1 }
        assertEquals(listOf("lobbyOpened"), posted[0].events.map { it.eventName })
        assertTrue(stored("FILTERED").isEmpty())
    }

    @Test
    fun aFailedSendKeepsTheEventAndTheNextStartSendsIt() {
        failing = true
        // Persistence is off here, yet the failed batch is still stored. Keeping a failed send
        // does not depend on the persistence flag.
        val first = mediator(BatchingConfig(1, 60_000), persistence = false)
        val lost = event("paymentFailed", immediately = true)
        first.handleEvent(lost)
        await("the failed batch to be kept") { stored("FILTERED") == listOf(lost.eventId) }

        failing = false
        // No event is tracked by this second mediator on the same database, so the send can only
        // come from the row kept by the first one.
        mediator(BatchingConfig(1, 60_000), persistence = true, persistEvery = 60_000)
        await("the restored event to be sent") { posted.size == 1 }
        // single() also checks that the batch holds exactly one event.
        assertEquals(lost.eventId, posted[0].events.single().eventId)
        await("its row to be deleted") { stored("FILTERED").isEmpty() }
    }

    @Test
    fun aFailureNoStepCatchesIsLoggedAndStartsAFreshBatchTimer() {
        val logs = CopyOnWriteArrayList<String>()
        // The level is lowered to DEBUG so the "Starting batch timer" message is recorded. The
        // finally block restores ERROR for later tests.
        PluggerLog.init("test") { _, detail -> logs.add(detail.description) }
        PluggerLog.setLevel(PluggerLog.LogType.DEBUG)
        try {
            // Kotlin delegation forwards every DAO method to db's DAO except upsertAll, which
            // throws. It is set before mediator() because the client captures the store at
            // construction.
            store = object : PluggerEventStore by db.eventDao() {
                override suspend fun upsertAll(list: List<DbEvent>) = throw IllegalStateException("disk full")
            }
            failing = true
            // The send fails and so does keeping the batch: only the mediator's handler sees it.
            mediator(BatchingConfig(10, 60_000), persistence = false).handleEvent(event("paymentFailed", immediately = true))
            // The timer message must equal a whole recorded description, while the error text only
            // needs to appear within one.
            await("the failure to be handled") { logs.any { "disk full" in it } && "Starting batch timer" in logs }
        } finally {
            PluggerLog.setLevel(PluggerLog.LogType.ERROR)
        }
    }
}
