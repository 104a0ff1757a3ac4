/*
 * Exercises MainProcessServiceConnection's shared binding under Robolectric. runWhenBound is
 * called from a worker thread and waits there until the service connects, then runs its first
 * function. If binding fails, it runs the second function instead. Robolectric delivers the
 * connection on the main looper, so the test thread keeps idling that looper while the workers
 * wait. Because the connection is static and kept across tests, the later tests first call
 * onServiceDisconnected(null) so that binding is attempted again.
 */
package core

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.app.dream11.utils.MainProcessServerService
import common.OpenChatTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Another process asks the main process's service, once bound, whether a chat group is the one open on screen. */
@RunWith(RobolectricTestRunner::class)
class MainProcessServiceConnectionTest {
    @Test
    fun aBoundConnectionAnswersWhetherTheGroupIsOpenInTheMainProcess() {
        val app = RuntimeEnvironment.getApplication()
        // Creates the real service and takes its binder from onBind. Registering it for the
        // component makes bindService hand this binder to the connection.
        val binder = Robolectric.buildService(MainProcessServerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MainProcessServerService::class.java), binder)
        // With group-7 open, isInGroup answers true for group-7 and false for group-8. It is
        // cleared again at the end, since the tracker is global.
        OpenChatTracker.openChatId = "group-7"

        var answers: Pair<Boolean, Boolean>? = null
        // runWhenBound waits for the connection. If the test thread itself made the call, nothing
        // would idle the main looper during that wait.
        val caller = Thread {
            MainProcessServiceConnection.runWhenBound(app, {
                answers = MainProcessServiceConnection.isInGroup("group-7") to MainProcessServiceConnection.isInGroup("group-8")
            }, {})
        }
        caller.start()
        // Idles the looper, then waits up to 50 ms for the worker, and repeats until the worker
        // has finished.
        while (caller.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            caller.join(50)
        }
        assertTrue(answers!!.first)
        assertFalse(answers!!.second)
        OpenChatTracker.openChatId = null
    }

    @Test
    fun aServiceThatCannotBeBoundRunsTheCatchFunctionInsteadOfWaitingForever() {
        val app = RuntimeEnvironment.getApplication()
        MainProcessServiceConnection.onServiceDisconnected(null)
        // Makes bindService fail for this component, which sends runWhenBound to its catch
        // function.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MainProcessServerService::class.java))

        var caught = false
        val caller = Thread { MainProcessServiceConnection.runWhenBound(app, {}, { caught = true }) }
        // A daemon thread and a five-second join cap the wait, so a caller that never returns
        // cannot hang the run.
        caller.isDaemon = true
        caller.start()
        caller.join(5000)
        assertTrue(caught)
    }

    @Test
    fun twoCallersWaitingForTheConnectionBothRunOnceItIsMade() {
        val app = RuntimeEnvironment.getApplication()
        MainProcessServiceConnection.onServiceDisconnected(null)
        val binder = Robolectric.buildService(MainProcessServerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MainProcessServerService::class.java), binder)

        // Atomic because both worker threads increment it.
        val ran = java.util.concurrent.atomic.AtomicInteger()
        val callers = List(2) {
            Thread { MainProcessServiceConnection.runWhenBound(app, { ran.incrementAndGet() }, {}) }
                .apply { isDaemon = true; start() }
        }
        // Both wait for the connection before it is made.
        while (callers.any { caller -> caller.stackTrace.none { it.methodName == "await" } }) Thread.sleep(10)
        // Keeps delivering main-looper work for up to five seconds. A count of 2 means each
        // waiting caller's function ran once.
        val deadline = System.currentTimeMillis() + 5000
        while (callers.any { it.isAlive } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, ran.get())
    }
}
