package app

import io.reactivex.rxjava3.subjects.PublishSubject

/** Where the React host announces the path of the JS bundle it loads (o.ReactBridge.createHost). */
object ReactHostOptions {
    private val bundleFetched: PublishSubject<String> = PublishSubject.create()

    @JvmStatic
    fun getOptions(): PublishSubject<String> = bundleFetched
}
