/*
 * Runs a paged phonebook sync in which pages of device contacts go to a server mutation, are
 * merged with the server's answer, are stored in the contact table and are reported page by page
 * to React Native bridge events and to a replay subject. syncContacts creates the subject and
 * calls startSync. The subscriber in startSync requests one page at a time and asks for the next
 * only after the previous page has been fetched, stored and reported. syncStatus, the persisted
 * synced flag and the contact table are shared state. A LOG_OUT message resets all three, an
 * UPDATE_FOLLOW_STATUS message patches stored rows, and the companion's static searches read the
 * same table.
 */
package o

import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import app.BaseFeature
import com.app.dream11.social.SocialHelper
import com.app.dream11.social.contactsync.db.ContactDatabase
import com.app.dream11.social.contactsync.features.ContactSyncStatus
import com.facebook.react.bridge.WritableNativeMap
import common.ReactEvent as BridgeEvent
import common.RxApollo
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.ReplaySubject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import shared.EventPayload
import java.io.Serializable
import java.util.Date
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable as RxFlowable
import io.reactivex.Observable as RxObservable
import io.reactivex.disposables.Disposable as SyncDisposable
import io.reactivex.subscribers.DisposableSubscriber as PagingSubscriber

/**
 * ViewModel that handles contact synchronization with the backend
 * @param provider Service provider for network operations and remote config
 * @param dataProvider Data provider for shared preferences and services
 * @param messagePool Message pool for event subscriptions
 */
class ContactSyncViewModel @Inject constructor(
    provider: ServiceProvider,
    dataProvider: IAppDataProvider,
    messagePool: MessagePool<Message>
) : BaseFeature(dataProvider, provider), MessagePool.EventListener<Message> {

    /**
     * Held so that a new run can dispose the previous page subscription before it starts.
     */
    private var disposable: SyncDisposable? = null

    /**
     * Replaced with a fresh ReplaySubject at the start of each run, so a late subscriber still
     * receives every page of that run, then the final total and completion.
     */
    private var syncSubject: ReplaySubject<ContactSyncData>? = null

    /**
     * Registers for both message types at construction; onMessage ignores any other type.
     */
    init {
        messagePool.subscribe(NotifyType.UPDATE_FOLLOW_STATUS, this)
        messagePool.subscribe(NotifyType.LOG_OUT, this)
    }

    /**
     * Moves to SYNCING when the page source is subscribed, then to SYNC_COMPLETED or SYNC_ERROR;
     * only SYNCING blocks a new run.
     */
    private var syncStatus = ContactSyncStatus.WAITING_FOR_SYNC

    /**
     * Checks if phonebook has been synced
     * @return True if phonebook is synced, false otherwise
     */
    override fun isPhoneBookSynced(): Boolean {
        // Reads false when the flag has never been written, for example right after resetSync has
        // cleared it.
        return database.preferences.getBoolean(BaseFeature.PREF_IS_SYNCED, false)
    }

    /**
     * Sets the sync status of phonebook
     * @param isSynced Whether the phonebook is synced
     */
    private fun setPhoneBookSynced(isSynced: Boolean) {
        database.preferences.putBoolean(BaseFeature.PREF_IS_SYNCED, isSynced)
    }

    /**
     * Starts contact sync process if not already syncing
     * @param event Event tracking information
     */
    fun syncContacts(event: NewEvents) {
        // The subject is replaced only when no run is in progress, so a second call during a sync
        // leaves the current subject and its subscribers untouched.
        if (!isSyncing()) {
            syncSubject = ReplaySubject.create<ContactSyncData>()
            startSync(event)
        }
    }

    /**
     * Checks if sync is currently in progress
     * @return True if syncing, false otherwise
     */
    fun isSyncing(): Boolean = syncStatus == ContactSyncStatus.SYNCING

    /**
     * Gets partitioned contact list
     * @return Observable emitting the sync result with partitioned contacts
     */
    fun getContacts(): RxObservable<ContactSyncData> {
        // Reads every stored row on the io scheduler and drops nulls before partitioning; the
        // progress count in this result is always 0.
        return RxObservable.fromCallable { getContactDao().getAllContacts().orEmpty().filterNotNull() }
            .subscribeOn(Schedulers.io())
            .map(ContactPartitioner)
    }

    /**
     * Initiates the contact sync process
     * @param event Event tracking information
     */
    private fun startSync(event: NewEvents) {
        // Repeats the syncContacts guard so that no second subscription replaces one that is still
        // running.
        if (isSyncing()) return
        disposable?.dispose()

        // These locals are captured and mutated by the subscriber below and last for one run only.
        var isCompleted = false
        var currentCount = 0
        var dream11ContactCount = 0
        val pageSize = getPageSize()
        // Start time in milliseconds, used for timeSpent at completion.
        val startTime = Date().time

        disposable = PlatformServices.getPageSource(pageSize)
            .doOnSubscribe {
                // Runs before the first page arrives. The synced flag is cleared and the table
                // emptied, so the table holds only rows written by this run and a run that fails
                // midway is not reported as synced.
                syncStatus = ContactSyncStatus.SYNCING
                setPhoneBookSynced(false)
                clearContacts()
            }.doOnComplete {
                // The end-of-page check inside onNext reads this shared flag to decide whether the
                // page just handled was the last one.
                isCompleted = true
            }.observeOn(Schedulers.io())
            .subscribeWith(object : PagingSubscriber<List<PhoneContact>>() {

                override fun onStart() {
                    // Requests a single page; each later page is requested only after the previous
                    // one is processed, so server calls for pages never overlap.
                    request(1)
                }

                override fun onNext(list: List<PhoneContact>?) {
                    if (list == null) {
                        return
                    }

                    // An empty page is treated as the end of the phonebook. fetchContacts answers
                    // it with an empty list and no server call, so the completion branch below
                    // still runs.
                    if (list.isEmpty()) {
                        isCompleted = true
                    }

                    fetchContacts(list).subscribe({ listOfContacts ->
                        val unregisteredContacts = ArrayList<Contact>()
                        val registeredContacts = ArrayList<Contact>()
                        // Contacts that came back with a server id are counted as registered users
                        listOfContacts.forEach {
                            if (it.isRegistered()) {
                                registeredContacts.add(it)
                            } else {
                                unregisteredContacts.add(it)
                            }
                        }

                        // For example, with a page size of 50 and pages of 50, 50 and then an
                        // empty page, currentCount goes 50, 100, 100, while the registered count
                        // adds only each page's registered rows.
                        dream11ContactCount += registeredContacts.size
                        currentCount += listOfContacts.size
                        // Each emission carries only this page's two lists plus the running count,
                        // not the accumulated lists.
                        syncSubject?.onNext(ContactSyncData(unregisteredContacts, registeredContacts, currentCount))

                        val progressEvent = BridgeEvent("CONTACT_SYNC_PROGRESS")
                        val report = WritableNativeMap()
                        report.putArray("dream11Contacts", ReactArrays.fromContacts(registeredContacts))
                        report.putArray("nonDream11Contacts", ReactArrays.fromContacts(unregisteredContacts))
                        report.putInt("currentCount", currentCount)
                        // The total comes from getSyncCount and is 0 when platform services are
                        // unavailable.
                        report.putInt("totalCount", getSyncCount())
                        BridgeEventEmitter.emit(progressEvent, EventPayload.Data.ReportData(report), isCompleted)

                        // Runs once, on the page that sees isCompleted set. It persists the synced
                        // flag, clears the progress event before emitting the completion event,
                        // tracks timing and sizes, and closes the subject.
                        if (isCompleted) {
                            syncStatus = ContactSyncStatus.SYNC_COMPLETED
                            setPhoneBookSynced(true)
                            BridgeEventEmitter.clear(BridgeEvent("CONTACT_SYNC_PROGRESS"))
                            BridgeEventEmitter.emit(
                                BridgeEvent("CONTACT_SYNC_COMPLETE"),
                                EventPayload.Data.ReportData(HashMap<String, Serializable>())
                            )
                            // Integer division of milliseconds, so 4500 ms is reported as 4
                            // seconds.
                            val timeSpent = (Date().time - startTime) / 1000
                            event.addProperty("timeSpent", timeSpent)
                            event.addProperty("SizeOfPhonebook", currentCount)
                            event.addProperty("contactsondream11", dream11ContactCount)
                            trackEvent(event)
                            // The last item before completion carries only the total count as
                            // syncProgress, with the other fields left at their defaults.
                            syncSubject?.onNext(ContactSyncData(syncProgress = getSyncCount()))
                            syncSubject?.onComplete()
                        }

                        // Without this request the subscriber stays idle and no further page is
                        // fetched.
                        if (!isCompleted) {
                            request(1)
                        }
                    }, { ex ->
                        val errorEvent = BridgeEvent("CONTACT_SYNC_ERROR")
                        val writableNativeMap = WritableNativeMap()
                        // ErrorModel failures report both the server message and the code; other
                        // throwables report only their message.
                        if (ex is ErrorModel) {
                            writableNativeMap.putString("message", ex.error.message)
                            writableNativeMap.putString("code", ex.error.code)
                        } else {
                            writableNativeMap.putString("message", ex.message)
                        }

                        BridgeEventEmitter.emit(errorEvent, EventPayload.Data.ReportData(writableNativeMap))
                        // Calls this subscriber's own onError, so status, subject and failure
                        // tracking are handled the same way as an error from the page source.
                        onError(ex)
                    })
                }

                override fun onComplete() {
                    isCompleted = true
                }

                override fun onError(error: Throwable?) {
                    // Marks the run as failed and errors the subject when an error object is
                    // present. The failure tracker runs through SafeRunner in every case and
                    // records only ErrorModel failures.
                    error?.printStackTrace()
                    syncStatus = ContactSyncStatus.SYNC_ERROR
                    error?.let {
                        syncSubject?.apply {
                            onError(it)
                            onComplete()
                        }
                    }
                    SafeRunner.run(SyncFailureTracker(error, this@ContactSyncViewModel))
                }
            })
    }

    /**
     * Syncs a page of local contacts with the server and stores the result
     * @param contacts Local contacts of the current page
     * @return Flowable emitting the stored contact information
     */
    private fun fetchContacts(contacts: List<PhoneContact>): RxFlowable<List<Contact>> {
        // Empty pages skip the network and the database, so the end of the phonebook still yields
        // one emission.
        return if (contacts.isEmpty()) {
            RxFlowable.just(listOf<Contact>())
        } else {
            // fromArray receives the whole list as its single item, so the map below turns the
            // page into one list of numbers and each page makes one server call.
            RxObservable.fromArray(contacts)
                .map(ContactNumberExtractor)
                .flatMap { numbers ->
                    if (RxApollo.ConfigProviders.defaultShuffle.getBoolean("isPhonebookSyncV2Enabled")) {
                        syncWithServer(numbers, contacts)
                    } else {
                        loadPage(numbers, contacts)
                    }
                }
                .flatMap { syncedContacts ->
                    val ids = getContactDao().insertAll(syncedContacts)
                    RxObservable.just(
                        when {
                            ids.size >= 2 -> getContactDao().getContactsInIdRange(ids.first(), ids.last()).orEmpty().filterNotNull()
                            ids.size == 1 -> getContactDao().findById(ids.first())
                            else -> listOf()
                        }
                    )
                }
                .toFlowable(BackpressureStrategy.LATEST)
        }
    }

    /**
     * Synchronizes contact information with server
     * @param deviceData Phone numbers to send to server
     * @param localContacts Local contact information
     * @return Observable emitting list of contact information
     */
    private fun syncWithServer(
        deviceData: List<String>,
        localContacts: List<PhoneContact>
    ): RxObservable<List<Contact>> {
        // The response string is decrypted through the device helper before parsing. An empty
        // decrypted result becomes an empty list, so that page adds nothing to the table or to
        // currentCount.
        return serviceProvider.serviceRegistry.api.phonebookSyncV2(deviceData).flatMap { response ->
            val phoneBookSyncData = dataProvider.device.decrypt(
                response.data?.phoneBookSyncV2
            )
            if (!phoneBookSyncData.isNullOrEmpty()) {
                RxObservable.just(parsePhoneBook(JSONArray(phoneBookSyncData), localContacts))
            } else {
                RxObservable.just(listOf<Contact>())
            }
        }
    }

    /**
     * Synchronizes contact information with server using the older phone book sync
     * @param pages Phone numbers to send to server
     * @param localContacts Local contact information
     * @return Observable emitting list of contact information
     */
    private fun loadPage(
        pages: List<String>,
        localContacts: List<PhoneContact>
    ): RxObservable<List<Contact>> {
        // The V1 answer is matched against the local page by buildEdgeList.
        return serviceProvider.serviceRegistry.api.phonebookSync(pages).flatMap { response ->
            val phoneBookSyncV1 = response.data?.phoneBookSyncV1
            if (phoneBookSyncV1 != null) {
                RxObservable.just(buildEdgeList(phoneBookSyncV1, localContacts))
            } else {
                RxObservable.just<List<Contact>>(null)
            }
        }
    }

    /**
     * Gets the page size configuration for sync operations
     * @return Page size as long
     */
    fun getPageSize(): Long {
        // Read from remote config each time a run starts, and passed to the page source as the
        // number of contacts per page.
        return RxApollo.ConfigProviders.defaultShuffle.getLong("phonebook_sync_page_size")
    }

    /**
     * Builds edge list from phone book sync data
     * @param phoneBookSyncV1 V1 phone book sync response
     * @param contacts Original contact list
     * @return List of contact information
     */
    private fun buildEdgeList(
        phoneBookSyncV1: PhonebookSyncMutation.PhoneBookSyncV1,
        contacts: List<PhoneContact>
    ): List<Contact> {
        // Edge numbers arrive encrypted and are decrypted before use as keys, so they can match
        // the plain local numbers. Null edges and edges without a number are skipped, and a later
        // edge with the same number replaces an earlier one.
        val edgeMap = HashMap<String, PhonebookSyncMutation.Edge>()

        phoneBookSyncV1.edges.forEach { edge ->
            edge?.mobileNumber?.let { mobileNumber ->
                edgeMap[dataProvider.device.decrypt(mobileNumber)] = edge
            }
        }

        // Each local contact yields one row, in the same order. Only contacts whose number matches
        // an edge get the server fields; the others keep only name, number and label.
        return contacts.map { currentContact ->
            val contactInfo = Contact(0, currentContact.name, currentContact.number, currentContact.label)
            edgeMap[currentContact.number]?.let { edge ->
                contactInfo.apply {
                    teamName = edge.teamName
                    dream11UserId = edge.id.toLong()
                    dream11UserGuid = edge.userGuid
                    socialConnectionStatus = SocialHelper.getUserConnectionStatusString(edge.myConnectionStatus)
                    userName = edge.userFullName
                    // Only the first artwork entry is used; with no artwork the picture stays
                    // null.
                    dream11ProfilePic = edge.artwork.firstOrNull()?.src
                }
            }
            contactInfo
        }
    }

    /**
     * Gets the total count of phone book contacts to sync
     *
     * @return the count, or 0 when platform services are unavailable
     */
    fun getSyncCount(): Int {
        return if (PlatformServices.isAvailable()) {
            PlatformServices.getCount()
        } else {
            0
        }
    }

    override fun onMessage(message: Message) {
        when (message.type()) {
            NotifyType.UPDATE_FOLLOW_STATUS -> {
                if (message is SetupMessage) {
                    // Status updates and logout resets touch the contact database, so they are
                    // moved off the calling thread onto the io scheduler.
                    Schedulers.io().scheduleDirect {
                        handleSocialStatus(message)
                    }
                }
            }
            NotifyType.LOG_OUT -> Schedulers.io().scheduleDirect {
                resetSync()
            }
            else -> Unit
        }
    }

    /**
     * After logout the table is empty, the flag is false and the status allows syncContacts to
     * start a new run.
     */
    private fun resetSync() {
        setPhoneBookSynced(false)
        clearContacts()
        syncStatus = ContactSyncStatus.WAITING_FOR_SYNC
    }

    private fun handleSocialStatus(message: SetupMessage) {
        // A status that maps to null drops the message; otherwise every stored row for that user
        // guid gets the new status.
        val connectionStatus = SocialHelper.getUserConnectionStatusString(message.data().socialConnectionStatus) ?: return
        syncConnectionStatus(connectionStatus, message.data().userGuid)
    }

    companion object {

        /**
         * Gets the contact dao
         *
         * @return [ContactDao]
         */
        private fun getContactDao(): ContactDao {
            // Both the companion helpers and the instance methods reach the contact table through
            // this helper.
            return ContactDatabase.instance().contactDao()
        }

        private fun clearContacts() {
            getContactDao().deleteAll()
        }

        /**
         * Parses phone book data from JSON array
         * @param phoneBook JSON array containing phone book data
         * @param contacts Original contact list
         * @return List of contact information
         */
        @JvmStatic
        @Throws(JSONException::class)
        private fun parsePhoneBook(phoneBook: JSONArray, contacts: List<PhoneContact>): List<Contact> {
            // Keyed by each JSON entry's plain mobileNumber string; a later entry with the same
            // number replaces an earlier one.
            val phoneBookMap = HashMap<String, JSONObject>()

            for (i in 0 until phoneBook.length()) {
                val contactJson = phoneBook[i] as JSONObject
                phoneBookMap[contactJson.getString("mobileNumber")] = phoneBook[i] as JSONObject
            }

            // As in buildEdgeList, each local contact yields one row, in order, and unmatched
            // contacts get only local fields.
            return contacts.map { currentContact ->
                val contactData = phoneBookMap[currentContact.number]
                Contact(0, currentContact.name, currentContact.number, currentContact.label).apply {
                    contactData?.let { data ->
                        dream11UserGuid = data.getString("userGuid")
                        // getString and the artwork cast throw when a matched entry lacks a key or
                        // has a non-object artwork. That fails the page through the error callback
                        // in startSync.
                        dream11ProfilePic = (data["artwork"] as JSONObject).getString("src")
                        socialConnectionStatus = data.getString("myConnectionStatus")
                        dream11UserId = data.getLong("id")
                        teamName = data.getString("teamName")
                    }
                }
            }
        }

        @JvmStatic
        fun findContacts(searchQuery: String): List<Contact> {
            // The three searches differ only in the DAO query used: registered rows here, all rows
            // in searchContacts and unregistered rows in queryContacts. Null results and null rows
            // are dropped.
            return getContactDao().searchRegisteredContacts(searchQuery).orEmpty().filterNotNull()
        }

        @JvmStatic
        fun searchContacts(searchQuery: String): List<Contact> {
            return getContactDao().searchContacts(searchQuery).orEmpty().filterNotNull()
        }

        @JvmStatic
        fun queryContacts(searchQuery: String): List<Contact> {
            return getContactDao().searchUnregisteredContacts(searchQuery).orEmpty().filterNotNull()
        }

        @JvmStatic
        fun syncConnectionStatus(socialConnectionStatus: String, userGUid: String) {
            getContactDao().updateConnectionStatus(socialConnectionStatus, userGUid)
        }
    }
}
