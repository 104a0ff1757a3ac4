/*
 * A FrameLayout that shows the pending-request icon, built like the carousel. A lazily created
 * PendingRequestPresenter from PresenterFactory is handed to an anonymous ComponentHelper, which
 * supplies the icon layout and binding variable. It handles no view events, and its only entry
 * point forwards data to the presenter.
 */
package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.chat.ComponentHelper
import com.app.dream11Pro.BR
import com.app.dream11.chat.CustomViewBasePresenter
import o.PendingRequestData
import o.PendingRequestPageVM
import o.PresenterFactory

class PendingRequestIconComponent : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private val pendingRequestPresenter: PendingRequestPresenter by lazy { PresenterFactory.get().createPendingRequestPresenter() }

    private val helper = object : ComponentHelper<PendingRequestPageVM>(this) {
        override fun getScreenPresenter(): CustomViewBasePresenter<PendingRequestPageVM>? {
            return pendingRequestPresenter
        }

        override fun getBindingVariableId(): Int {
            // The page view model is bound to the layout's count variable rather than to vm.
            return BR.count
        }

        override fun getLayout(): Int {
            return R.layout.layout_request_center_icon
        }
    }

    /**
     * If the helper returns no PendingRequestPresenter, the data is discarded.
     */
    fun setData(data: PendingRequestData) {
        (helper.getPresenter() as? PendingRequestPresenter)?.setData(data)
    }
}
