/*
 * Wires an RxJava Observable of AllBanks to three listener adapters that all report to one
 * ResponseListener, and records the Response events it receives. The loading adapter runs on
 * subscribe, so Loading comes first. A value then arrives as Complete holding the same AllBanks,
 * and a failure arrives as Error carrying the thrown ErrorResult with its code and message.
 */
package o

import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.netbanking.AllBanks
import com.alralin.commons.netbanking.Bank
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class BankListResponseTest {
    private val events = mutableListOf<Response<AllBanks>>()
    private val listener = object : ResponseListener<AllBanks> {
        override fun onEvent(response: Response<AllBanks>) {
            events.add(response)
        }
    }

    // The bank list fetch as its listeners join it: Loading on subscribe, then the lists or the failure.
    private fun fetch(source: Observable<AllBanks>) {
        source.doOnSubscribe(LoadingAllBanksResultListener(listener))
            .subscribe(AllBanksResultListener(listener), AllBanksResultErrorListener(listener))
    }

    @Test
    fun aFetchReportsLoadingThenTheBankLists() {
        val banks = AllBanks(listOf(Bank("Bank A", "BA", null, null, true)), emptyList())
        fetch(Observable.just(banks))
        // subscribe is given only value and error consumers, so the completion of Observable.just
        // adds no third event.
        assertEquals(listOf(Response.Loading, Response.Complete(banks)), events)
    }

    @Test
    fun aFailedFetchReportsLoadingThenItsError() {
        val failure = ErrorResult("FE001", "No network connection")
        fetch(Observable.error(failure))
        // assertSame holds because Loading is a single shared object.
        assertSame(Response.Loading, events[0])
        val error = (events[1] as Response.Error).throwable as ErrorResult
        assertEquals("FE001" to "No network connection", error.code to error.message)
    }
}
