/*
 * Collects app events, routes them to destinations, and batches the in-house ones for sending
 * through the repository. Queued events are written to the database on a timer and when the app
 * goes to the background. Events enter through handleEvent or handleEventWithCallback, which
 * either dispatch them at once or park them in waitQueue until fetchClientConfig or
 * loadStoredClientConfig sets destinations and calls flushWaitQueue. Dispatch runs under
 * clientConfigMutex, and IN_HOUSE events pass through processRoutedEvent into enqueueEvent, which
 * fills mainQueue until the size limit or the batch timer hands it to sendBatch. Rows are stored
 * as FILTERED (queued or failed EventBody items) or UNFILTERED (waiting events), and the two
 * restore methods reload them at init when persistence is enabled and on each return to the
 * foreground.
 */
package app

import android.app.Application
import android.content.Context
import com.app.dream11.model.ClientConfigResponse
import com.dream.sports.events.EventBatch
import com.dream.sports.events.EventBody
import com.dream.sports.events.IEventCallback
import com.dream.sports.events.filters.EventDestinations
import com.dream.sports.pluggermodule.PluggerLog
import com.google.gson.Gson
import common.DrsDataSource as EventsRepository
import common.EventData
import common.EventData as Event
import common.EventsConfig
import common.EventsGlobalPropsManager as GlobalPropsManager
import common.ModuleProvider
import java.lang.ref.SoftReference
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext
import o.DbEvent
import o.ExceptionHandlerElement

/**
 * Its init block is declared last, so it runs after every property initializer: config, the queues
 * and the mutex all exist before lifecycle tracking, the config fetch and the restores start.
 */
class EventsMediator @Inject constructor(
    private val eventsRepository: EventsRepository,
    private val globalPropsManager: GlobalPropsManager,
    moduleProvider: ModuleProvider
) {

    /**
     * Each start replaces the timer with a new Timer instance, because a cancelled Timer throws
     * when given another task.
     */
    private var persistenceTimer: Timer? = null
    /**
     * initPersistenceTask rebuilds this before every schedule, because a TimerTask can be
     * scheduled only once. It stays unset until the first startPersistenceTimer.
     */
    private lateinit var persistenceTimerTask: TimerTask

    private var batchTimer: Timer? = null
    /**
     * These flags are volatile because timer threads, IO coroutines and the lifecycle callback all
     * read and write them.
     */
    @Volatile
    private var persistenceActive = false
    /**
     * enqueueEvent checks this flag to restart the batch timer after a size-triggered send has
     * cancelled it.
     */
    @Volatile
    private var batchTimerActive = false
    /**
     * Only setBatchSize and getBatchSize touch this field, and the lifecycle listener uses them as
     * its timer id. enqueueEvent takes the batch limit from config instead.
     */
    private var batchSize = 0
    /**
     * The cast throws ClassCastException if the provider's config is not an EventsConfig.
     */
    private var config: EventsConfig = moduleProvider.getConfig() as EventsConfig

    private val gson: Gson = Gson()

    /**
     * Holds pending in-house EventBody items in arrival order, and the set drops an item equal to
     * one already queued. The synchronized wrapper locks only single calls, so buildBatch holds
     * the collection's monitor to copy and clear in one step.
     */
    private val mainQueue = Collections.synchronizedCollection(LinkedHashSet<EventBody>())

    /**
     * Holds events until the client config settles their routing. They are saved as UNFILTERED
     * rows on background and brought back by restoreUnfilteredEvents.
     */
    private val waitQueue = Collections.synchronizedCollection(LinkedHashSet<Event>())

    /**
     * Holds the ids of batches between send start and finish, so restoreFilteredEvents does not
     * reload rows for events already being sent.
     */
    private val inTransitEventIds = Collections.synchronizedCollection(LinkedHashSet<String>())

    /**
     * Maps each waiting event's id to its callback. A soft reference can be cleared by the garbage
     * collector under memory pressure; get() then returns null and that caller is not told
     * anything.
     */
    private var callbacks = HashMap<String, SoftReference<IEventCallback>>()

    /**
     * This Mutex is not reentrant. sendBatch is reached while the lock is held, so it takes the
     * lock inside its own launched coroutine, which waits until the holder releases it.
     */
    private var clientConfigMutex = Mutex(false)

    /**
     * Every coroutine here runs on IO with this handler element. Each launch builds a new
     * CoroutineScope, so no single job owns or cancels them together.
     */
    private val coroutineContext: CoroutineContext = Dispatchers.IO + ExceptionHandlerElement(CoroutineExceptionHandler, this)

    /**
     * Each handled event gets a fresh random UUID in its payload under this key.
     */
    private val sessionKey = "_pluggerEventId"

    fun setBatchSize(batchSize: Int) {
        this.batchSize = batchSize
    }

    fun getBatchSize(): Int {
        return batchSize
    }

    /**
     * Registers the hooks that drive persistence: on background the queues go to the database and
     * both timers stop, and on foreground the stored rows return and both timers start again.
     * Nothing is registered when the environment has no context.
     */
    private fun startLifecycleTracking() {
        val context: Context? = eventsRepository.getEnvironment().getContext()
        if (context != null) {
            (context as Application).registerActivityLifecycleCallbacks(object : LifecycleListener {
                override fun getTimerId(): Int {
                    return getBatchSize()
                }

                override fun setTimerId(timerId: Int) {
                    setBatchSize(timerId)
                }

                override fun onForeground() {
                    PluggerLog.debug("EventsMediator",
                        "onApplicationInForeground"
                    )
                    // Both restores launch coroutines and return at once, so the timers below may
                    // start before the stored rows are back in the queues.
                    restoreFilteredEvents()
                    restoreUnfilteredEvents()
                    startBatchTimer()
                    startPersistenceTimer()
                }

                override fun onBackground() {
                    PluggerLog.debug("EventsMediator",
                        "onApplicationInBackground"
                    )
                    // drainMainQueue copies mainQueue to the database without emptying it, so the
                    // events stay queued in memory and are also on disk while the app is in the
                    // background.
                    drainMainQueue()
                    persistWaitQueue()
                    cancelBatchTimerLocal()
                    cancelPersistenceTimer()
                }
            })
        }
    }

    /**
     * Schedules the periodic batch send, using the configured interval as both the first delay and
     * the period. For example, 5000 ms sends at 5 s, 10 s, 15 s and so on. Does nothing when
     * batching is disabled.
     */
    private fun startBatchTimer() {
        if (!config.isBatchingEnabled()) {
            return
        }
        // Cancelling the previous timer first keeps two timers from sending from the same queue.
        batchTimer?.cancel()
        batchTimer = Timer()
        val batchTimerTask = createBatchTask()

        try {
            PluggerLog.debug("EventsMediator",
                "Starting batch timer"
            )
            batchTimer?.schedule(
                    batchTimerTask,
                    config.getBatchConfig().getInterval(),
                    config.getBatchConfig().getInterval()
                )

        } catch (e: Exception) {
            PluggerLog.error("EventsMediator::TimerFailed",
                "Error in timer task scheduling ${e.message}"
            )
        }

        // The flag is set even when schedule threw, so enqueueEvent does not try to start the
        // timer again.
        batchTimerActive = true
    }

    private fun cancelBatchTimerLocal(){
        PluggerLog.debug("EventsMediator",
            "Cancelling BATCH timer"
        )
        // The flag is cleared only when a timer exists. The cancelled Timer object is kept, and
        // the next start cancels it again, which Timer allows.
        batchTimer?.let {
            it.cancel()
            it.purge()
            batchTimerActive = false
        }
    }

    // A fresh batch timer replaces the running one, so queued events are sent again on schedule.
    fun restartFlushTimer() {
        cancelBatchTimerLocal()
        startBatchTimer()
    }

    // Releases the ids held for sends that ended by a failure, so their stored rows are restored
    // and sent again.
    fun resetState() {
        inTransitEventIds.clear()
    }

    /**
     * Starts the periodic copy of mainQueue to the database. No persistence flag is checked here,
     * so onForeground starts this timer even when init did not.
     */
    private fun startPersistenceTimer() {
        persistenceTimer?.cancel()
        persistenceTimer = Timer()

        // A new task is needed for every schedule, since a TimerTask that was already scheduled
        // throws IllegalStateException.
        initPersistenceTask()
        PluggerLog.debug("EventsMediator",
            "Starting persistence timer"
        )
        persistenceTimer?.schedule(
            persistenceTimerTask,
            config.getPersistenceConfig().getInterval(),
            config.getPersistenceConfig().getInterval()
        )
        persistenceActive = true
    }

    private fun cancelPersistenceTimer(){
        PluggerLog.debug("EventsMediator",
            "Cancelling PERSISTENCE timer"
        )
        persistenceTimer?.let {
            it.cancel()
            it.purge()
            persistenceActive = false
        }
    }

    /**
     * The timer thread only launches a coroutine, and drainMainQueue launches again for its own
     * work, so a run never blocks the timer.
     */
    private fun initPersistenceTask() {
        persistenceTimerTask = object : TimerTask() {
            override fun run() {
                CoroutineScope(coroutineContext).launch {
                    drainMainQueue()
                }
            }
        }
    }

    /**
     * Sends one batch in its own coroutine and returns without waiting. The ids are marked in
     * transit during the send. On success, FILTERED rows with those ids, such as ones
     * drainMainQueue wrote, are deleted; on any exception the whole batch is stored as FILTERED
     * rows. The ids are released whatever the outcome.
     */
    private suspend fun sendBatch(eventBatch: EventBatch) {
        CoroutineScope(coroutineContext).launch {
            val eventIds = eventIds(eventBatch.events)
            inTransitEventIds.addAll(eventIds)
            try {
                eventsRepository.sendEventBatch(eventBatch)
                // The delete waits here for the mutex when the caller, such as a dispatch running
                // enqueueEvent, still holds it.
                clientConfigMutex.withLock {
                    eventsRepository.deleteEvents(this, ArrayList(eventIds), "FILTERED", 1)
                }
            } catch (e: Exception) {
                persistFailedBatch(eventBatch)
            } finally {
                inTransitEventIds.removeAll(eventIds)
            }
        }
    }

    // Queues the event for the next batch, or sends it right away when batching does not apply
    private suspend fun enqueueEvent(
        eventName: String,
        params: Map<String, Any?>,
        sendImmediately: Boolean,
        eventId: String = UUID.randomUUID().toString()
    ) {
        val eventBody = EventBody(eventName, params, System.currentTimeMillis(), eventId)
        // With batching on and a size of 10, events 1 to 9 only queue, starting the timer if it is
        // off. The tenth moves all ten into a batch, cancels the timer and sends. sendImmediately,
        // or batching off, sends a one-event batch at once.
        if (!sendImmediately && config.isBatchingEnabled()) {
            try {
                // A failing add is only logged, and the size check still runs.
                mainQueue.add(eventBody)
            } catch (e: Exception) {
                PluggerLog.debug("EventsMediator", e.toString())
            }
            if (mainQueue.size >= config.getBatchConfig().getSize()) {
                val eventBatch = buildBatch()
                PluggerLog.debug(
                    "EventsMediator",
                    "clearing mainQueue as it is transferred to batch and ready for network${eventBatch.events.map { it.eventId }}"
                )
                // After a size-triggered send the timer stays off until the next queued event
                // finds batchTimerActive false.
                cancelBatchTimerLocal()
                sendBatch(eventBatch)
                return
            }
            if (!batchTimerActive) {
                startBatchTimer()
            }
            return
        }
        val events: MutableList<EventBody> = ArrayList<EventBody>()
        events.add(eventBody)
        sendBatch(EventBatch(events))
    }

    /**
     * Moves the queued events into a batch: the copy and the clear happen under the queue's lock,
     * so an event added meanwhile is either in the batch or still queued.
     */
    private fun buildBatch(): EventBatch {
        val events: MutableList<EventBody> = ArrayList<EventBody>()
        synchronized(mainQueue) {
            for (item in mainQueue) {
                events.add(item)
            }
            mainQueue.clear()
        }
        return EventBatch(events)
    }

    /**
     * Writes every event currently in mainQueue as a FILTERED row, keeping its own timestamp and
     * id, and leaves mainQueue unchanged. The synchronized block covers only the launch; the
     * insert runs later under clientConfigMutex. An empty queue gives an empty insert list.
     */
    private fun drainMainQueue() {
        synchronized(this) {
            CoroutineScope(coroutineContext).launch {
                clientConfigMutex.withLock {
                    val itemsToBeInserted: MutableList<DbEvent> = ArrayList<DbEvent>()
                    for (item in mainQueue) {
                        val event = gson.toJson(item)
                        val dbEvent = DbEvent(event, item.timeStampToAdd, "FILTERED", item.eventId, 1)
                        itemsToBeInserted.add(dbEvent)
                    }
                    eventsRepository.insert(this, itemsToBeInserted)
                    PluggerLog.debug(
                        "EventsMediator",
                        "persisted MAIN_QUEUE events: ${itemsToBeInserted.map { it.id }}"
                    )
                }
            }
        }
    }

    /**
     * Stores the events of a batch whose send threw as FILTERED rows with their original
     * timestamps, so restoreFilteredEvents can queue them again.
     */
    private fun persistFailedBatch(eventBatch: EventBatch) {
        synchronized(this) {
            CoroutineScope(coroutineContext).launch {
                clientConfigMutex.withLock {
                    val itemsToBeInserted: MutableList<DbEvent> = ArrayList<DbEvent>()
                    for (item in eventBatch.events) {
                        val event = gson.toJson(item)
                        val dbEvent = DbEvent(event, item.timeStampToAdd, "FILTERED", item.eventId, 1)
                        itemsToBeInserted.add(dbEvent)
                    }
                    eventsRepository.insert(this, itemsToBeInserted)
                    PluggerLog.debug(
                        "EventsMediator",
                        "persisted failQueue events: ${itemsToBeInserted.map { it.id }}"
                    )
                }
            }
        }
    }

    /**
     * Moves waitQueue into UNFILTERED rows. It snapshots the queue, stamps the rows with the
     * current time rather than the event's, and then removes only the snapshot, so events added
     * during the insert stay queued.
     */
    private fun persistWaitQueue() {
        synchronized(this) {
            if (waitQueue.isNotEmpty()) {
                CoroutineScope(coroutineContext).launch {
                    clientConfigMutex.withLock {
                        val itemsToBeInserted: MutableList<DbEvent> = ArrayList<DbEvent>()
                        val persistedEvents = ArrayList(waitQueue)
                        for (item in persistedEvents) {
                            val event = gson.toJson(item)
                            val dbEvent = DbEvent(event, System.currentTimeMillis(), "UNFILTERED", item.eventId, 1)
                            itemsToBeInserted.add(dbEvent)
                        }
                        eventsRepository.insert(this, itemsToBeInserted)
                        PluggerLog.debug(
                            "EventsMediator",
                            "persisted wait queue events: ${itemsToBeInserted.map { it.id }}"
                        )
                        waitQueue.removeAll(persistedEvents)
                    }
                }
            }
        }
    }

    /**
     * Runs once a client config is in place. When EventRouter.isWaitingForConfig() is true, each
     * waiting event is routed with the callback stored under its id and then removed from
     * waitQueue. In both branches the callbacks map ends empty.
     */
    private suspend fun flushWaitQueue() {
        if (EventRouter.isWaitingForConfig()) {
            clientConfigMutex.withLock {
                if (waitQueue.isNotEmpty()) {
                    // Holding the callbacks lock keeps handleEventWithCallback from adding an
                    // entry between this dispatch and the clear.
                    synchronized(callbacks) {
                        val waitingEvents = ArrayList(waitQueue)
                        for (event in waitingEvents) {
                            callbacks.map { }
                            dispatchEventWithCallback(event, callbacks[event.eventId])
                        }
                        waitQueue.removeAll(waitingEvents)
                        callbacks.clear()
                    }
                }
            }
            return
        }
        clientConfigMutex.withLock {
            // Without a client config the waiting callers are told about the failure
            if (waitQueue.isNotEmpty()) {
                synchronized(callbacks) {
                    for (event in ArrayList(waitQueue)) {
                        val callback = callbacks[event.eventId]?.get()
                        if (callback != null) {
                            callback.error(Throwable("ERROR_IN_CLIENT_CONFIG"))
                        }
                    }
                    callbacks.clear()
                }
            }
        }
    }

    /**
     * Fetches the client config on IO. On success it marks the router configured and applies
     * destinations and filters, saving the config only when both are present. Example:
     * destinations present but filters null sets those destinations, then configApplied stays
     * false and the fallback replaces them. Either failure result uses the stored config instead.
     */
    private fun fetchClientConfig() {
        CoroutineScope(coroutineContext).launch {
            val result = eventsRepository.getClientConfigData(EventRouter.getClientConfigParams())
            if (result is ClientConfigResult.Success) {
                PluggerLog.info("EventsMediator",
                    "getClientConfigData: network success"
                )
                EventRouter.setConfigured(true)

                val clientConfigData =
                    gson.fromJson(gson.toJson(result.body), ClientConfigResponse::class.java)
                var configApplied = false
                val destinations = clientConfigData.data?.eventsConfig?.destinations
                if (destinations != null) {
                    EventRouter.setDestinations(destinations)
                    val filters = clientConfigData.data?.eventsConfig?.filters
                    if (filters != null) {
                        EventRouter.setFilters(filters)
                        eventsRepository.saveClientConfig(gson.toJson(clientConfigData))
                        configApplied = true
                    }
                }
                if (!configApplied) {
                    EventRouter.setDestinations(DefaultDestinations.fallback())
                }
                flushWaitQueue()
            } else if (result is ClientConfigResult.NetworkError) {
                PluggerLog.debug("EventsMediator",
                    "getClientConfigData: network error"
                )
                loadStoredClientConfig()
            } else if (result is ClientConfigResult.Error) {
                loadStoredClientConfig()
            }
        }
    }

    // Falls back to the client config saved from an earlier successful fetch
    private suspend fun loadStoredClientConfig() {
        val clientConfig = eventsRepository.getSavedClientConfig()
        if (clientConfig.isNotEmpty()) {
            val clientConfigData = gson.fromJson(clientConfig, ClientConfigResponse::class.java)
            val destinations = clientConfigData.data?.eventsConfig?.destinations
            if (destinations != null) {
                EventRouter.setDestinations(destinations)
            }
            val filters = clientConfigData.data?.eventsConfig?.filters
            if (filters != null) {
                EventRouter.setFilters(filters)
            }
        } else {
            PluggerLog.info("PlugEvents",
                "Could not find ClientConfig data, Adding DH by default to destinations"
            )
            EventRouter.setDestinations(DefaultDestinations.withoutClientConfig())
        }
        // The router is marked configured and the wait queue flushed on both branches, whether or
        // not a saved config was found.
        EventRouter.setConfigured(true)
        flushWaitQueue()
    }

    /**
     * Loads UNFILTERED rows, passing the ids already waiting, then adds the parsed events to
     * waitQueue and deletes their rows. If the router already has destinations, every waiting
     * event is dispatched without a callback and removed; otherwise the events wait for
     * flushWaitQueue.
     */
    private fun restoreUnfilteredEvents() {
        CoroutineScope(coroutineContext).launch {
            clientConfigMutex.withLock {
                val events: MutableList<Event> = ArrayList<Event>()
                val waitingIds = ArrayList<String>()
                for (event in ArrayList(waitQueue)) {
                    waitingIds.add(event.eventId)
                }
                val dbEvents = eventsRepository.loadUnfiltered(this, waitingIds)
                PluggerLog.debug("EventsMediator", "retrieved unfiltered events: ${dbEvents.map { it.id }}")
                for (dbEvent in dbEvents) {
                    events.add(gson.fromJson(dbEvent.payload, Event::class.java))
                }
                if (events.isNotEmpty()) {
                    val restoredIds = ArrayList<String>()
                    for (event in events) {
                        restoredIds.add(event.eventId)
                    }
                    waitQueue.addAll(events)
                    eventsRepository.deleteEvents(this, restoredIds, "UNFILTERED", 1)
                    PluggerLog.debug("EventsMediator", "listOfDBEvents.isNotEmpty case: $events")
                }
                if (waitQueue.isNotEmpty() && EventRouter.getDestinations().isNotEmpty()) {
                    val waitingEvents = ArrayList(waitQueue)
                    for (event in waitingEvents) {
                        dispatchEventWithCallback(event)
                    }
                    waitQueue.removeAll(waitingEvents)
                }
            }
        }
    }

    /**
     * Loads FILTERED rows other than those for queued or in-transit events, and feeds each one
     * back through enqueueEvent with its stored id. The restored events get a new timestamp, and a
     * queue that fills may be sent during the loop.
     */
    private fun restoreFilteredEvents() {
        CoroutineScope(coroutineContext).launch {
            clientConfigMutex.withLock {
                val eventBodies: MutableList<EventBody> = ArrayList<EventBody>()
                // Events still queued or being sent are left out of the restore
                val excludedIds = ArrayList<String>()
                for (item in mainQueue) {
                    excludedIds.add(item.eventId)
                }
                for (eventId in inTransitEventIds) {
                    excludedIds.add(eventId)
                }
                val dbEvents = eventsRepository.loadFiltered(this, excludedIds)
                PluggerLog.debug("EventsMediator", "retrieved filtered events: ${dbEvents.map { it.id }}")
                for (dbEvent in dbEvents) {
                    eventBodies.add(gson.fromJson(dbEvent.payload, EventBody::class.java))
                }
                if (eventBodies.isNotEmpty()) {
                    val restoredIds = ArrayList<String>()
                    for (eventBody in eventBodies) {
                        restoredIds.add(eventBody.eventId)
                        enqueueEvent(eventBody.eventName, eventBody.params, false, eventBody.eventId)
                    }
                    // The rows are deleted only after every restored event is back in memory.
                    eventsRepository.deleteEvents(this, restoredIds, "FILTERED", 1)
                    PluggerLog.debug("EventsMediator", "cleared from database after retrieval: $restoredIds")
                }
            }
        }
    }

    /**
     * Entry point without a callback. If config is not initialized, the event goes straight to the
     * destinations it names. Otherwise it is parked in waitQueue while
     * EventRouter.isWaitingForConfig() is false, and routed at once when it is true.
     */
    fun handleEvent(e: Event) {
        PluggerLog.debug(
            "EventsMediator",
            "handleEvent $e"
        )
        // Tag the event with a fresh id; it also becomes the event id when none is set
        val uuid = UUID.randomUUID().toString()
        // The payload is changed in place, so the caller's event carries this key afterwards.
        e.payload[sessionKey] = uuid
        PluggerLog.debug(
            "EventsMediator",
            "handleEvent $sessionKey $uuid for migrationId ${e.payload["_pluggerMigrationId"]}"
        )
        if (e.eventId.isEmpty()) {
            e.eventId = uuid
        }
        if (!config.isInitialized()) {
            dispatchEvent(e)
        } else {
            if (!EventRouter.isWaitingForConfig()) {
                waitQueue.add(e)
            } else {
                dispatchEventWithCallback(e)
            }
        }
    }

    /**
     * Makes the same choice as handleEvent and wraps the callback in a SoftReference. For a parked
     * event, the callback is stored under its id in the same lock as the queue add, so
     * flushWaitQueue finds both together.
     */
    fun handleEventWithCallback(e: Event, callback: IEventCallback) {
        val uuid = UUID.randomUUID().toString()
        e.payload[sessionKey] = uuid
        PluggerLog.debug(
            "EventsMediator",
            "handleEvent with IEventCallback $sessionKey $uuid for migrationId ${e.payload["_pluggerMigrationId"]}"
        )
        if (e.eventId.isEmpty()) {
            e.eventId = uuid
        }
        if (!config.isInitialized()) {
            this.dispatchEvent(e, SoftReference(callback))
        } else {
            if (!EventRouter.isWaitingForConfig()) {
                synchronized(callbacks) {
                    this.callbacks[e.eventId] = SoftReference(callback)
                    this.waitQueue.add(e)
                }
            } else {
                this.dispatchEventWithCallback(e, SoftReference(callback))
            }
        }
    }

    /**
     * Sends the event to the destinations it already names, without EventRouter. IN_HOUSE goes to
     * the batch queue, and every other destination gets a copy keyed by its enum name. The
     * callback receives that map on the main thread, or an empty map when the event has no
     * destinations.
     */
    private fun dispatchEvent(
        event: Event,
        callback: SoftReference<IEventCallback>? = null
    ) {
        CoroutineScope(coroutineContext).launch {
            clientConfigMutex.withLock {
                val destinationEvents = HashMap<String, EventData>()
                val destinations = event.destinations
                if (destinations != null) {
                    for (item: EventDestinations in destinations) {
                        // This runs once per destination before the copy, so each copy includes
                        // global props. Repeating the merge leaves the same keys, because the
                        // event's own values win.
                        attachGlobalProps(event)
                        if (item == EventDestinations.IN_HOUSE) {
                            processRoutedEvent(RoutedEvent(true, event))
                        } else {
                            destinationEvents[item.name] = event.copy()
                        }
                    }
                }
                launch(Dispatchers.Main) {
                    callback?.get()?.sendEventToDestinations(destinationEvents)
                }
            }
        }
    }

    /**
     * Works like dispatchEvent, except EventRouter.route picks the destinations and
     * per-destination events from a copy of the event. The map keys come from
     * destination.toString().
     */
    private fun dispatchEventWithCallback(
        event: Event,
        callback: SoftReference<IEventCallback>? = null
    ) {
        CoroutineScope(coroutineContext).launch {
            clientConfigMutex.withLock {
                val destinationEvents = HashMap<String, EventData>()
                val routedEvents = EventRouter.route(event.destinations, event.copy())
                for ((destination, routedEvent) in routedEvents) {
                    attachGlobalProps(routedEvent.event)
                    if (destination == EventDestinations.IN_HOUSE) {
                        processRoutedEvent(routedEvent)
                    } else {
                        destinationEvents[destination.toString()] = routedEvent.event
                    }
                }
                launch(Dispatchers.Main) {
                    callback?.get()?.sendEventToDestinations(destinationEvents)
                }
            }
        }
    }

    /**
     * Passes the event's id on when it is set, so stored rows and in-transit ids match it. An
     * empty id lets enqueueEvent make a new UUID.
     */
    private suspend fun processRoutedEvent(routedEvent: RoutedEvent) {
        if (routedEvent.event.eventId.isNotEmpty()) {
            enqueueEvent(
                routedEvent.event.eventName,
                routedEvent.event.payload,
                routedEvent.event.sendImmediately,
                routedEvent.event.eventId
            )
            return
        }
        enqueueEvent(
            routedEvent.event.eventName,
            routedEvent.event.payload,
            routedEvent.event.sendImmediately
        )
    }

    /**
     * With Kotlin's Map plus, the right side wins, so the event's own keys override global props:
     * globals {a=1, b=2} with payload {b=3} gives {a=1, b=3}. plus returns a LinkedHashMap, which
     * is a HashMap, so the cast holds.
     */
    private fun attachGlobalProps(event: Event) {
        if (config.isEnabled()) {
            event.payload = (globalPropsManager.getGlobalProps() + event.payload) as HashMap<String, Any>
        }
    }

    /**
     * Builds a new task for each schedule, as with the persistence task. A run that finds
     * mainQueue empty sends nothing.
     */
    private fun createBatchTask() : TimerTask{
        return object : TimerTask() {
            override fun run() {
                CoroutineScope(coroutineContext).launch {
                    val eventBatch = buildBatch()
                    if (eventBatch.events.isNotEmpty()) {
                        sendBatch(eventBatch)
                    }
                }
            }
        }
    }

    /**
     * Header changes reach the global props only when config is enabled, the same condition
     * attachGlobalProps checks.
     */
    fun updateHeaders(headers: HashMap<String, Any>) {
        if(config.isEnabled()) globalPropsManager.update(headers)
    }

    companion object {
        private fun eventIds(events: List<EventBody>): List<String> {
            return events.map { it.eventId }
        }
    }

    /**
     * The client config is fetched only when config is initialized, since uninitialized events
     * skip routing. The restores and both timers start here only when persistence is enabled;
     * after that the lifecycle callbacks start and stop them.
     */
    init {
        startLifecycleTracking()
        if (config.isInitialized()) fetchClientConfig()
        eventsRepository.init()

        if(config.isPersistenceEnabled()) {
            restoreFilteredEvents()
            restoreUnfilteredEvents()
            startPersistenceTimer()
            startBatchTimer()
        }
    }

}
