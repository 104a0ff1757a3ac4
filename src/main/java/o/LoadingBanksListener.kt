/*
 * Signals Response.Loading to a bank-list listener when handed a Disposable, without storing or
 * disposing of it.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import io.reactivex.disposables.Disposable
import com.alralin.commons.netbanking.Bank

internal class LoadingBanksListener(private val listener: ResponseListener<List<Bank>>)
    : (Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
        listener.onEvent(Response.Loading)
    }
}
