package o

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The app-wide events (such as "sport_change_refresh") that screens listen for. */
class AppEventBus private constructor() {
    private val subject = PublishSubject.create<Any>()

    fun post(event: Any) {
        subject.onNext(event)
    }

    fun events(): Observable<Any> = subject

    companion object {
        private val instance = AppEventBus()

        @JvmStatic
        fun getInstance() = instance
    }
}
