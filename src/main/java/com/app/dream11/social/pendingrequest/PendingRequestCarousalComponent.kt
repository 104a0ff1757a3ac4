/*
 * A FrameLayout that shows pending requests in a horizontal layout. It is driven by a
 * PendingRequestPresenter from PresenterFactory, which is handed to an anonymous ComponentHelper.
 * The helper supplies the layout and binding variable, adjusts the list after each view-model
 * update and routes view events. A type-1 item click opens a confirm dialog whose buttons call
 * back into the presenter, and navigation events push React routes on the hosting
 * ReactHomeActivity. The public setters pass data and commands to whatever presenter the helper
 * returns.
 */
package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.chat.ComponentHelper
import com.app.dream11Pro.BR
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.feature.react.ReactRoute
import o.ConfirmDialog
import o.ItemClickEvent
import o.NavigationEvent
import o.PendingRequestData
import o.PendingRequestPageVM
import o.PresenterFactory
import o.extrasToMap

class PendingRequestCarousalComponent : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Created on first access, which comes through getScreenPresenter; the same instance later
     * serves the dialog callbacks in showCancelDialog.
     */
    private val pendingRequestPresenter: PendingRequestPresenter by lazy { PresenterFactory.get().createPendingRequestPresenter() }

    private val helper = object : ComponentHelper<PendingRequestPageVM>(this) {
        override fun getScreenPresenter(): CustomViewBasePresenter<PendingRequestPageVM>? {
            return pendingRequestPresenter
        }

        override fun getBindingVariableId(): Int {
            return BR.vm
        }

        override fun getLayout(): Int {
            return R.layout.layout_request_center_horizontal
        }

        override fun onPageVMUpdate(obj: PendingRequestPageVM?) {
            super.onPageVMUpdate(obj)
            // This runs after super has handled the update. Setting the animator to null turns off
            // RecyclerView item animations for rvGroups, and if the binding or the view is
            // missing, the safe calls make this do nothing.
            this.rootBinding?.root?.findViewById<DreamRecyclerView?>(R.id.rvGroups)?.itemAnimator = null
        }

        override fun onViewEvent(event: Any) {
            super.onViewEvent(event)
            // Type 1: cancel a pending request
            if (event is ItemClickEvent && event.getType() == 1) {
                (event.getData() as? RequestCenterItemVM)?.let {
                    // Click data that is not a RequestCenterItemVM is dropped without showing a
                    // dialog.
                    showCancelDialog(this@PendingRequestCarousalComponent.context, it)
                }
            }
            // This is a separate if rather than an else, so every event is tested against both
            // branches; actions other than 2 and 3 are ignored.
            if (event is NavigationEvent) {
                // Both routes need the context to be a ReactHomeActivity; in any other host the
                // navigate call is skipped. Action 2 also needs a FlowState payload, while action
                // 3 falls back to an empty source when the payload is not a String.
                when (event.getAction()) {
                    // Open the chat window
                    2 -> {
                        (event.getPayload() as? FlowState)?.let {
                            (this@PendingRequestCarousalComponent.context as? ReactHomeActivity)?.navigate(
                                it.extras.extrasToMap(),
                                ReactRoute.DMChatWindow.name,
                                FlipNavigate.PUSH
                            )
                        }
                    }
                    // Open the request center
                    3 -> {
                        (this@PendingRequestCarousalComponent.context as? ReactHomeActivity)?.navigate(
                            mapOf(Pair("source", event.getPayload() as? String ?: "")),
                            ReactRoute.RequestCenter.name,
                            FlipNavigate.PUSH
                        )
                    }
                }
            }
        }

        // Builds the dialog from four string resources, passes null for the last two arguments and
        // shows it at once; closing it with the cross button leaves the presenter untouched.
        private fun showCancelDialog(context: Context, item: RequestCenterItemVM) {
            ConfirmDialog(
                context,
                object : ConfirmDialog.Listener {
                    override fun onPositiveButtonClicked() {
                        pendingRequestPresenter.accept(item)
                    }

                    override fun onNegativeButtonClicked() {
                        // Passes the group's channel URL together with the fixed reason string
                        // "cancel".
                        pendingRequestPresenter.cancelRequest(item.group.channelUrl, "cancel")
                    }

                    override fun onCrossButtonClicked() {

                    }

                },
                context.resources.getString(R.string.cancel_request_title),
                context.resources.getString(R.string.cancel_request),
                context.resources.getString(R.string.yes_cancel),
                context.resources.getString(R.string.cancel),
                null,
                null
            ).show()
        }
    }

    /**
     * Goes through helper.getPresenter() rather than the lazy field, so if that returns null or
     * another presenter type, the call is silently dropped; refresh and setChatListFilled follow
     * the same pattern.
     */
    fun setData(data: PendingRequestData) {
        (helper.getPresenter() as? PendingRequestPresenter)?.setData(data)
    }

    fun refresh() {
        (helper.getPresenter() as? PendingRequestPresenter)?.refresh()
    }

    /**
     * A null flag is passed on as false, so setChatListFilled(null) behaves like
     * setChatListFilled(false).
     */
    fun setChatListFilled(chatListFilled: Boolean?) {
        (helper.getPresenter() as? PendingRequestPresenter)?.setChatListFilled(chatListFilled ?: false)
    }
}
