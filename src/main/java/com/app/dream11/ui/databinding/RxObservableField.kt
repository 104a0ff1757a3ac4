package com.app.dream11.ui.databinding

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import io.reactivex.Observable as RxStream
import io.reactivex.subjects.BehaviorSubject as RxSubject
import io.reactivex.disposables.Disposable as RxSubscription

class RxObservableField<T : Any> : ObservableField<T> {

    //Re-emits every non-null value that is set on this field
    private val subject: RxSubject<T>
    //The source stream we're subscribed to
    private val source: RxStream<T>?
    //Manage the lifecycle of the subscription
    private var subscriptions = 0
    //Holding the disposable of the subscription.
    var disposable: RxSubscription? = null

    constructor(source: RxStream<T>?, defaultValue: T? = null) {
        this.source = source
        this.subject = RxSubject.create()
        // The default value is seeded directly, since set rejects fields that have a source.
        defaultValue?.let { setInternal(it) }
    }

    constructor(defaultValue: T? = null) {
        source = null
        this.subject = RxSubject.create()
        defaultValue?.let { set(it) }
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.addOnPropertyChangedCallback(callback)
        // The first callback starts the source subscription, so an unobserved field holds no
        // subscription to its source.
        if (subscriptions++ == 0) {
            disposable = source?.subscribe({ s ->
                setInternal(s)
            }, {})
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.removeOnPropertyChangedCallback(callback)
        // Disposal happens only when the last callback is removed; removing more callbacks than
        // were added drives the count negative and later adds never resubscribe.
        if (--subscriptions == 0) {
            if (disposable != null && !disposable!!.isDisposed) {
                disposable?.dispose()
            }
        }
    }

    override fun set(value: T?) {
        if (source != null) {
            // A field fed by a source stream is read-only, so setting it from outside would be
            // overwritten by the next emission.
            throw IllegalStateException(
                "set cannot be called on a field that is initialized with source" +
                        " observable"
            )
        } else {
            setInternal(value)
        }
    }

    private fun setInternal(value: T?) {
        super.set(value)
        // The subject only receives non-null values, so a null set updates the binding but is
        // never seen by asObservable subscribers.
        if (value != null) {
            subject.onNext(value)
        }
    }

    fun asObservable(): RxStream<T> {
        return subject
    }
}
