/*
 * Adapts a failure passed as a Throwable into a Response.Error event on the wrapped bank-list
 * listener.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.Bank

internal class AllBanksErrorListener(private val listener: ResponseListener<List<Bank>>)
    : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        listener.onEvent(Response.Error(p1))
    }
}
