/*
 * Reports a failure as Response.Error to an AllBanks listener; getAllBanks passes it as the
 * subscribe error callback.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.AllBanks

internal class AllBanksResultErrorListener(private val listener: ResponseListener<AllBanks>)
    : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        listener.onEvent(Response.Error(p1))
    }
}
