/*
 * setRootViewForSnackbar picks the view the snackbar is anchored to, and the frame itself is used
 * until one is set. setErrorResponse replaces any showing snackbar with a long one for the error's
 * message, and clear dismisses it.
 */
package com.app.dream11.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.app.dream11.model.ErrorMessage
import com.google.android.material.snackbar.Snackbar

/** A frame that shows a load's error as a snackbar over the root view it is given. */
open class D11ErrorFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var rootViewForSnackbar: View? = null
    private var snackbar: Snackbar? = null

    fun setRootViewForSnackbar(view: View) {
        rootViewForSnackbar = view
    }

    fun setErrorResponse(error: ErrorMessage?) {
        val root = rootViewForSnackbar ?: this
        // A null error or message returns early and leaves any current snackbar showing.
        val message = error?.message ?: return
        snackbar?.dismiss()
        snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG).also { it.show() }
    }

    fun clear() {
        snackbar?.dismiss()
        snackbar = null
    }
}
