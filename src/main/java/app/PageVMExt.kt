package app

import com.app.dream11.chat.CustomViewBasePresenter
import io.reactivex.Observable
import io.reactivex.Scheduler

/** The presenter's page VM read as the type its caller names (null while the page has none). */
@Suppress("UNCHECKED_CAST")
fun <T> CustomViewBasePresenter<Any>.getPageVM(): T = getPageVM() as T

/** A social request made on [scheduler] (the requests' own thread, as their callers pass it). */
fun <T> Observable<T>.withHeaders(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

/** A social request's answers delivered on [scheduler] (the screen's thread, as their callers pass it). */
fun <T> Observable<T>.execute(scheduler: Scheduler): Observable<T> = observeOn(scheduler)
