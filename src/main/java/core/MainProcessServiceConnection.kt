package core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.app.dream11.utils.MainProcessServerService
import common.MainProcessServer
import java.util.concurrent.CountDownLatch

object MainProcessServiceConnection : ServiceConnection {

    private var service: MainProcessServer? = null
    private var isBound = false
    private var pendingCallback: ((Boolean) -> Unit)? = null

    @Synchronized
    private fun bind(context: Context, callback: (Boolean) -> Unit) {
        if (isBound) {
            callback(true)
            return
        }

        // A bind before the connection is made adds its callback to those already waiting, so each
        // runs when it connects.
        val previous = pendingCallback
        pendingCallback = if (previous == null) callback else { bound -> previous(bound); callback(bound) }

        val intent = Intent(context, MainProcessServerService::class.java)
        if (context.applicationContext?.bindService(
            intent,
            this,
            Context.BIND_AUTO_CREATE
        ) != true) {
            pendingCallback = previous
            callback(false)
        }
    }


    override fun onBindingDied(name: ComponentName?) {
        super.onBindingDied(name)
        // Clears state so the next runWhenBound binds again instead of using a dead binder.
        reset()
    }

    // Blocks the calling thread until the service has been bound
    fun runWhenBound(context: Context, processFunction: () -> Unit, catchFunction: () -> Unit) {
        if (!isBound) {
            val latch = CountDownLatch(1)
            bind(context) { boundSuccessfully ->
                if (boundSuccessfully) {
                    processFunction()
                } else {
                    catchFunction()
                }
                latch.countDown()
            }
            try {
                // Waits until onServiceConnected runs the pending callback (bind runs it with false
                // when binding can't start); if binding never connects, this thread waits forever.
                latch.await()
            } catch (e: Exception) {
                // An interrupted wait runs catchFunction, while the bind callback may still run
                // processFunction later.
                catchFunction()
            }
        } else {
            processFunction()
        }
    }

    /**
     * Returns false while no service is connected.
     */
    fun isInGroup(groupId: String): Boolean = service?.checkGroup(groupId) ?: false

    private fun reset() {
        isBound = false
        service = null
        pendingCallback = null
    }

    @Synchronized
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = MainProcessServer.Stub.asInterface(binder)
        isBound = true

        pendingCallback?.invoke(true)
        pendingCallback = null
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        reset()
    }
}
