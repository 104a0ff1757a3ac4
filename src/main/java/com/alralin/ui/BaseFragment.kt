package com.alralin.ui

import androidx.viewbinding.ViewBinding

/**
 * Base of the payment SDK's screens: a view binding screen that can set its host's toolbar title.
 */
abstract class BaseFragment<B : ViewBinding> : ViewBindingFragment<B>() {

    /**
     * Sets the title of the host's toolbar; does nothing when the host is not a BaseActivity.
     */
    protected fun setToolbarTitle(title: String) {
        (activity as? BaseActivity<*>)?.setToolbarTitle(title)
    }
}
