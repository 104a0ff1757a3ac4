/*
 * Immutable named batch of LogEventDropped entries, built with a fluent Builder that defaults to
 * an empty name and an empty list.
 */
package o

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import java.util.Collections

class LogEventBatch internal constructor(val name: String, val events: List<LogEventDropped>) {

    class Builder internal constructor() {
        private var name: String =
            ""
        private var events: List<LogEventDropped> = ArrayList()

        fun setName(name: String): Builder {
            this.name = name
            return this
        }

        fun setEvents(events: List<LogEventDropped>): Builder {
            this.events = events
            return this
        }

        fun build(): LogEventBatch {
            // unmodifiableList wraps the list without copying it. Later changes to the list passed
            // to setEvents therefore still show through the batch.
            return LogEventBatch(name, Collections.unmodifiableList(events))
        }
    }

    companion object {
        init {
            // Builds a default batch when the class is loaded.
            Builder().build()
        }

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
