/*
 * A FrameLayout that inflates the pending-requests bottom-sheet layout through a ComponentHelper
 * and forwards PendingRequestData to a presenter. The helper reaches that presenter through
 * getScreenPresenter. The lazy property means the presenter is not created until that method first
 * asks for it.
 */
package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.CustomViewBasePresenter
import o.PendingRequestBinding
import o.PendingRequestData
import o.PresenterFactory

class PendingRequestBarComponent: FrameLayout {

    constructor(context: Context): super(context)
    constructor(context: Context, attr: AttributeSet): super(context, attr)

    /**
     * Lazy, so the factory is called only on first access, not when the view is constructed.
     */
    private val pendingRequestPresenter: PendingRequestPresenter by lazy {
        PresenterFactory.instance().toPresenter()
    }

    private val componentHelper: ComponentHelper<PendingRequestBinding> = object: ComponentHelper<PendingRequestBinding>(this) {
        override fun getScreenPresenter(): CustomViewBasePresenter<PendingRequestBinding> {
            return pendingRequestPresenter
        }

        override fun getBindingVariableId(): Int {
            return 11
        }

        override fun getLayout(): Int {
            return R.layout.bottom_sheet_pending_requests
        }
    }

    fun setData(data: PendingRequestData){
        // Binds only when the helper's presenter is a PendingRequestPresenter. Otherwise the data
        // is silently ignored.
        if (componentHelper.presenter is PendingRequestPresenter){
            (componentHelper.presenter as PendingRequestPresenter).bind(data)
        }
    }

}
