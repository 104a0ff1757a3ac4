package o

import android.content.Intent
import com.alralin.commons.ErrorResult
import com.alralin.commons.getReturnIntent

/** The result intents the payment callbacks hand on, as the payment screens set them. */
object ResultFactory {

    /**
     * The result a payment ends with when nothing else is reported: no data and the user-cancelled
     * error. [mask] is the default-argument mask of the callers' `buildIntent()` (bit 1: data left
     * at its null default).
     */
    fun buildIntent(data: Any?, mask: Int): Intent =
        getReturnIntent(if (mask and 1 != 0) null else data, ErrorResult.userCancelled())

    /** A failed payment's result: the error, as a payment screen finishes with it. */
    fun errorIntent(error: ErrorResult): Intent = getReturnIntent<Unit>(null, error)

    /** A completed payment's result carrying [data], as a payment screen finishes with it. */
    fun <T> successIntent(data: T): Intent = getReturnIntent(data, null)

    /** Whether the instrument an action ended on is a failed one. */
    fun <T> isValid(instrument: T): Boolean = (instrument as? Payments.Instrument)?.failed == true
}
