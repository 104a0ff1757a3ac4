/*
 * Hands a received list of banks to the wrapped listener as a Response.Complete event, unfiltered.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.Bank

internal class BanksListListener(private val listener: ResponseListener<List<Bank>>)
    : (List<Bank>) -> Unit {

    override fun invoke(p1: List<Bank>) {
        listener.onEvent(Response.Complete(p1))
    }
}
