/*
 * Reports a failed phonebook sync as a PhonebookSyncFailed event through the owning view model,
 * with the message text, HTTP code and message. A null error or any error that is not an
 * ErrorModel produces no event.
 */
package o

import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class SyncFailureTracker(private val t: Throwable?, private val owner: ContactSyncViewModel) : () -> Unit {

    override fun invoke() {
        if (t is ErrorModel) {
            val event = NewEvents("PhonebookSyncFailed", EventCategory.`$UNKNOWN`)
            event.addProperty("error_message", t.error.msgText)
            event.addProperty("errorCode", t.error.httpCode)
            event.addProperty("errorMessage", t.error.message)
            owner.trackEvent(event)
        }
    }
}
