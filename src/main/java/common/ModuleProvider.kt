package common

import android.content.Context
import o.EventsApi
import o.PluggerEventStore

/** What the events module is built from: its config, the app context, its event store and API. */
interface ModuleProvider {
    fun getConfig(): Any

    fun getContext(): Context?

    fun getEventStore(): PluggerEventStore

    fun getEventsApi(): EventsApi
}
