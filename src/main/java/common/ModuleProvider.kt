package common

import android.content.Context
import com.dream.sports.pluggermodule.base.CoreClient
import o.EventsApi
import o.EventsClient
import o.EventsConfigProvider
import o.PluggerEventStore

/**
 * What the events module is built from: its config (also its store), the app context, its event
 * store and API, the client the API runs through, the network side (request headers) and the auth
 * holder (the core client's token).
 */
interface ModuleProvider {
    fun getConfig(): Any

    fun getContext(): Context?

    fun getEventStore(): PluggerEventStore

    fun getEventsApi(): EventsApi

    fun getClient(): EventsClient

    fun getStore(): EventsConfig

    fun getNetwork(): EventsConfigProvider

    fun getAuth(): CoreClient
}
