/*
 * Runs ContactSyncViewModel end to end under Robolectric. A fake phone book provider supplies the
 * rows, and a dynamic proxy plays the GraphQL sync API, recording each page of numbers sent to it.
 * The tests then wait on the model's flags, the stored contacts and the last payloads sent to
 * JavaScript. The first test syncs three numbers in pages of two, then posts a LOG_OUT message to
 * the pool and expects the sync flag and the stored contacts to be cleared. The second test syncs
 * an empty phone book without calling the server, then makes the API fail and expects an error
 * event and nothing stored.
 */
package o

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.ReactEvent
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import java.util.concurrent.Executors

// React Native's bridge maps are native objects: instrumented here, their native calls do nothing.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.facebook.react.bridge"])
class ContactSyncViewModelTest {

    /** The device's phone book: the rows its phone query reads. */
    class PhoneBook : ContentProvider() {
        /**
         * Registered for the contacts authority in setUp, so phone book queries in the test reach
         * this provider.
         */
        override fun onCreate() = true
        /**
         * Every query gets the same four columns and all current rows, whatever its uri,
         * projection, selection or sort order.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE, Phone.LABEL)).apply { rows.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Kept in the companion so each test can set the rows before syncing, since
             * Robolectric creates the provider instance itself.
             */
            var rows = listOf<Array<Any?>>()
        }
    }

    private val app = org.robolectric.RuntimeEnvironment.getApplication()
    /**
     * The app's own tracker; its service and data providers back the view model, and only the
     * service registry is replaced.
     */
    private val registered = FeatureRegistry.getInstance().tracker
    /**
     * Each API call appends the list of numbers it was sent, so the pages can be compared in
     * order.
     */
    private var synced = mutableListOf<List<String>>()
    /**
     * When set, the API answers with this error instead of an empty response.
     */
    private var failure: Throwable? = null

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        // A remote config default page size of 2: with three numbers, that gives pages of two and
        // one.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("phonebook_sync_page_size" to 2L))
        // The launcher makes the React host on the main thread before a script asks for the contacts.
        com.app.dream11.dream11.DreamApplication.getInstance().reactNativeHost
    }

    /** The view model on the app's providers, its GraphQL repository answering the phone book sync (V1). */
    private fun viewModel(pool: MessagePool<Message> = MessagePool()): ContactSyncViewModel {
        // Any method other than phonebookSync fails the check.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CallbackHandler::class.java)) { _, method, args ->
            check(method.name == "phonebookSync")
            @Suppress("UNCHECKED_CAST") val numbers = args[0] as List<String>
            synced.add(numbers)
            // The numbers are recorded before a set failure is returned, so failed pages still
            // show up in synced.
            failure?.let { return@newProxyInstance Observable.error<Any>(it) }
            // No number is a user's (the server's numbers come back under the app's own cipher).
            Observable.just(Response.builder<PhonebookSyncMutation.Data>(PhonebookSyncMutation())
                .data(PhonebookSyncMutation.Data(PhonebookSyncMutation.PhoneBookSyncV1(edges = listOf()))).build())
        } as CallbackHandler
        // Delegates to the app's service provider except for the registry, which hands out the
        // proxy API.
        val services = object : ServiceProvider by registered.serviceProvider {
            override fun getServiceRegistry() = ServiceRegistry { api }
        }
        return ContactSyncViewModel(services, registered.dataProvider, pool)
    }

    private fun syncAndWait(model: ContactSyncViewModel) {
        // Off the main thread, as the React bridge's native-modules thread calls the app.
        inBackground { model.syncContacts(NewEvents("PhonebookSynced", EventCategory.`$UNKNOWN`)) }
        // isSyncing turning false marks the end of the run, whether it succeeded or failed.
        waitFor { !model.isSyncing() }
    }

    /**
     * Names of the contacts found by an empty search, read off the main thread like the sync
     * itself.
     */
    private fun storedNames() = inBackground { ContactSyncViewModel.searchContacts("") }.map { it.contactName }

    @Test
    fun syncStoresThePhoneBookPageByPageAndTellsJavaScriptAndLogOutClearsIt() {
        PhoneBook.rows = listOf(arrayOf("Asha", "111", Phone.TYPE_MOBILE, null), arrayOf("Ravi", "222", Phone.TYPE_HOME, null),
            arrayOf("Mira", "333", Phone.TYPE_MOBILE, null))
        val pool = MessagePool<Message>()
        val model = viewModel(pool)

        syncAndWait(model)

        // Three numbers with a page size of two: 111 and 222 go in the first call, 333 alone in
        // the second.
        assertEquals(listOf(listOf("111", "222"), listOf("333")), synced)
        assertTrue(model.isPhoneBookSynced())
        assertEquals(setOf("Asha", "Ravi", "Mira"), inBackground { ContactSyncViewModel.queryContacts("") }.map { it.contactName }.toSet())
        // The status turns completed just before the complete event goes out.
        waitFor { BridgeEventEmitter.lastPayload(ReactEvent("CONTACT_SYNC_COMPLETE")) != null }
        // No progress payload is recorded for this run.
        assertNull(BridgeEventEmitter.lastPayload(ReactEvent("CONTACT_SYNC_PROGRESS")))

        // A LOG_OUT message on the model's pool undoes the sync, so the test waits for the flag to
        // turn false and the stored contacts to go.
        pool.post(object : Message {
            override fun type() = NotifyType.LOG_OUT
        })
        waitFor { !model.isPhoneBookSynced() && storedNames().isEmpty() }
    }

    @Test
    fun anEmptyPhoneBookCompletesWithoutTheServerAndAFailedPageEndsTheRunUnsynced() {
        // With no rows, nothing is sent to the API, yet the run still ends as synced.
        PhoneBook.rows = listOf()
        val model = viewModel()
        syncAndWait(model)
        assertTrue(synced.isEmpty())
        waitFor { model.isPhoneBookSynced() }

        PhoneBook.rows = listOf(arrayOf("Asha", "111", Phone.TYPE_MOBILE, null))
        // With failure set, the page call errors, so the run ends unsynced, an error payload is
        // emitted and no contact is stored.
        failure = IllegalStateException("offline")
        syncAndWait(model)
        assertFalse(model.isPhoneBookSynced())
        assertNotNull(BridgeEventEmitter.lastPayload(ReactEvent("CONTACT_SYNC_ERROR")))
        assertTrue(storedNames().isEmpty())
    }

    /**
     * Uses a fresh single-thread executor per call; get blocks until the block returns and
     * rethrows any failure wrapped in an ExecutionException.
     */
    private fun <T> inBackground(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    /**
     * The condition is checked again after idleUntil, so the test fails if it still does not hold.
     */
    private fun waitFor(condition: () -> Boolean) {
        idleUntil(condition)
        assertTrue(condition())
    }
}
