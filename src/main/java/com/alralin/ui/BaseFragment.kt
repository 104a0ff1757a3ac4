package com.alralin.ui

import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the payment SDK's screens: a view binding screen that can set its host's toolbar title.
 */
abstract class BaseFragment<B : ViewBinding> : ViewBindingFragment<B>() {
    private val disposables = CompositeDisposable()

    /** Subscriptions that touch the view; they are disposed with the view. */
    protected fun disposables(): CompositeDisposable = disposables

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Sets the title of the host's toolbar; does nothing when the host is not a BaseActivity.
     */
    protected fun setToolbarTitle(title: String) {
        (activity as? BaseActivity<*>)?.setToolbarTitle(title)
    }
}
