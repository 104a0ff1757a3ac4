package o

import android.content.Intent
import com.alralin.commons.Response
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

    /**
     * A completed call's response carrying [data]; [mask] is the default-argument mask of the
     * callers' `buildResponse()` (bit 1: data left at its null default).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> buildResponse(data: T?, mask: Int): Response<T> =
        Response.Complete((if (mask and 1 != 0) null else data) as T)

    /** A failed payment's result: the error, as a payment screen finishes with it. */
    fun errorIntent(error: ErrorResult): Intent = getReturnIntent<Unit>(null, error)

    /** A completed payment's result carrying [data], as a payment screen finishes with it. */
    fun <T> successIntent(data: T): Intent = getReturnIntent(data, null)

    /** Whether the instrument an action ended on is a failed one. */
    fun <T> isValid(instrument: T): Boolean = (instrument as? Payments.Instrument)?.failed == true
}
