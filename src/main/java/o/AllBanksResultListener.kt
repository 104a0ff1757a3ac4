/*
 * Delivers the mapped AllBanks value as Response.Complete; getAllBanks uses it as the success
 * callback after BanksMapper runs.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.AllBanks

internal class AllBanksResultListener(private val listener: ResponseListener<AllBanks>)
    : (AllBanks) -> Unit {

    override fun invoke(p1: AllBanks) {
        listener.onEvent(Response.Complete(p1))
    }
}
