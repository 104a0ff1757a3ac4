/*
 * Sends Response.Loading to an AllBanks listener at subscription; getAllBanks installs it via
 * doOnSubscribe, so Loading comes before Complete or Error.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import io.reactivex.disposables.Disposable
import com.alralin.commons.netbanking.AllBanks

internal class LoadingAllBanksResultListener(private val listener: ResponseListener<AllBanks>)
    : (Disposable) -> Unit {

    override fun invoke(p1: Disposable) {
        listener.onEvent(Response.Loading)
    }
}
