package common

import com.app.dream11.model.FeatureUpdate
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

/** The app's feature updates as one stream: each update posted reaches every screen subscribed, on the main thread. */
class FeatureUpdateSource {
    fun subscribeFeatureUpdates(): Flowable<FeatureUpdate> =
        updates.toFlowable(BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread())

    companion object {
        private val updates = PublishSubject.create<FeatureUpdate>().toSerialized()

        @JvmStatic
        fun post(update: FeatureUpdate) = updates.onNext(update)
    }
}
