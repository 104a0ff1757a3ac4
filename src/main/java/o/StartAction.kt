package o

import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject

/** The outcome of a start, handed to those who wait on it before or after it completes. */
class StartAction<T : Any> {
    private val outcome = ReplaySubject.createWithSize<T>(1)

    fun complete(value: T) {
        if (!outcome.hasValue()) outcome.onNext(value)
    }

    fun observe(): Observable<T> = outcome.take(1)

    fun value(): T? = outcome.value
}
