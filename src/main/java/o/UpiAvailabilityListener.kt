/*
 * Reduces a UPI availability result to a Boolean for the wrapped listener. A Complete response
 * with code SUCCESS gives true and any other code gives false. An Error also gives false, so a
 * failed check hides the instrument instead of failing the stream. Other response kinds are not
 * passed on.
 */
package o

import com.alralin.commons.AvailabilityCode
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAvailability

internal class UpiAvailabilityListener(private val listener: ResponseListener<Boolean>): ResponseListener<UpiAvailability> {
    override fun onEvent(response: Response<UpiAvailability>) {
        if (response is Response.Complete) {
            val availability = response.data
            when (availability.availabilityCode) {
                AvailabilityCode.SUCCESS -> listener.onEvent(Response.Complete(true))
                else -> listener.onEvent(Response.Complete(false))
            }
        } else if (response is Response.Error) {
            listener.onEvent(Response.Complete(false))
        } else {
            // Ignored
        }
    }
}
