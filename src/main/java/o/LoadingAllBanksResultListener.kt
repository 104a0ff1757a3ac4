package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.AllBanks

internal class LoadingAllBanksResultListener(private val listener: ResponseListener<AllBanks>)
    : (SubscriptionHandle) -> Unit {

    /**
     * Sends Loading when the combined bank lists subscription starts.
     */
    override fun invoke(p1: SubscriptionHandle) {
        listener.onEvent(Response.Loading)
    }
}
