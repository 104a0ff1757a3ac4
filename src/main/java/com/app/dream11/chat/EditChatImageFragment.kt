/*
 * Hosts the screen where a picked chat image is previewed, optionally cropped and sent with a
 * message. The presenter comes from ChatComponentHolder and pushes its view model to the layout
 * binding. It also raises numbered view events that this fragment turns into finishing, cropping,
 * hiding the keyboard, or returning the image path and message to the calling activity. The crop
 * step runs as a flow operation whose result replaces the presenter's image path.
 */
package com.app.dream11.chat

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText

import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates

import com.app.dream11Pro.BR
import o.BaseViewModel as BasePresenter
import common.ChatComponentHolder
import o.PresenterViewEvent as EditImageViewEvent
import common.KeyboardUtils
import common.getExtraString

class EditChatImageFragment : BaseFragmentMVP<EditChatImageVM>() {

    /**
     * Resolved lazily on first access, so every use in this fragment gets the same presenter
     * instance.
     */
    private val imageEditPresenter: EditImageChatPresenter by lazy {
        ChatComponentHolder.getComponent().getEditImageChatPresenter()
    }

    override fun getPresenter(): BasePresenter<EditChatImageVM> {
        return imageEditPresenter
    }

    override fun getFragmentLayout(): Int {
        return R.layout.chat_edit_image_layout
    }

    override fun onPageVMUpdate(vm: EditChatImageVM) {
        rootBinding.setVariable(BR.pageVM, vm)
        hideToolBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the skeleton view to the screen height minus the status bar dimension.
        view.findViewById<View>(R.id.skeleton_view)!!.layoutParams.height =
            resources.displayMetrics.heightPixels -
                resources.getDimensionPixelOffset(R.dimen.status_bar_height)
        // Returning true consumes every touch on this layout, so touches are not passed on to
        // views underneath.
        view.findViewById<View>(R.id.ll_edit_image_layout)!!.setOnTouchListener { v, event -> true }
    }


    override fun onViewEvent(event: Any?) {
        super.onViewEvent(event)
        when (event) {
            is EditImageViewEvent -> {
                // Event ids: 1 finishes the activity, 2 starts cropping, 3 hides the keyboard, 4
                // returns the result. Any other id is ignored.
                when (event.id) {
                    1 -> baseActivity.finish()
                    2 -> cropImage()
                    3 -> view?.findViewById<View>(R.id.iv_image_preview)?.let {
                        KeyboardUtils.hideKeyboard(
                            baseActivity,
                            it
                        )
                    }
                    4 -> {
                        val message: Editable? = view?.findViewById<EditText>(R.id.et_message)?.text
                        val flowStateResult = FlowStateResult(true)
                        flowStateResult.putExtra("image_path", event.msg.toString())
                        // When the EditText or its text is null, the safe call yields null, and
                        // toString turns it into the string "null".
                        flowStateResult.putExtra("message", message?.trim().toString())
                        baseActivity.setResultAndFinish(flowStateResult)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun cropImage() {
        // The crop flow receives the presenter's current path, and its subscription is added to
        // the presenter's disposable container.
        val flowState = FlowState(FlowStates.CROP_IMAGE)
        flowState.putExtra("image_path", imageEditPresenter.getImagePath())
        imageEditPresenter.getPresenterDisposable().add(
            baseActivity.performFlowOperationForResult(flowState).subscribe {
                // The path is replaced only on a successful crop that returned its cropped file
                // under "image_path". Otherwise the previous image is kept.
                if (it.getSuccess() == true) {
                    (it.getExtra("image_path") as? java.io.File)?.absolutePath?.let {
                        imageEditPresenter.setImagePath(it)
                    }
                }
            }
        )
    }


}
