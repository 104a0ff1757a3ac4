package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.Bank

internal class LoadingAllBanksListener(private val listener: ResponseListener<List<Bank>>)
    : (SubscriptionHandle) -> Unit {

    /**
     * Sends Loading when the all-banks list subscription starts.
     */
    override fun invoke(p1: SubscriptionHandle) {
        listener.onEvent(Response.Loading)
    }
}
