package com.alneren.video.network

import android.content.Context
import core.NetworkTypeObserver
import core.PlayerManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells the players when the device's network changes: each listener gets the network type
 * (0 when the device is offline, else the type [NetworkTypeObserver] reports), on the main thread.
 */
class NetworkUtil private constructor(context: Context) : NetworkTypeObserver.Listener {

    fun interface OnNetworkChangeListener {
        fun onNetworkChanged(networkType: Int)
    }

    private val listeners = CopyOnWriteArrayList<OnNetworkChangeListener>()

    init {
        NetworkTypeObserver.getInstance(context).addListener(this)
    }

    fun addListener(listener: OnNetworkChangeListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: OnNetworkChangeListener) {
        listeners.remove(listener)
    }

    override fun onNetworkTypeChanged(networkType: Int) {
        val type = if (networkType == NETWORK_TYPE_OFFLINE) 0 else networkType
        listeners.forEach { it.onNetworkChanged(type) }
    }

    companion object {
        private const val NETWORK_TYPE_OFFLINE = 1
        private var instance: NetworkUtil? = null

        @JvmStatic
        @Synchronized
        fun instance(): NetworkUtil =
            instance ?: NetworkUtil(PlayerManager.getInstance().context).also { instance = it }
    }
}
