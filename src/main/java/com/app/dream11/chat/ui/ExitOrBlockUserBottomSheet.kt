/*
 * A bottom sheet that offers exit, exit-and-block and cancel. It hands the presenter's view events
 * on to a caller-supplied listener and closes itself before doing so.
 */
package com.app.dream11.chat.ui

import com.app.dream11Pro.BR
import com.app.dream11.R
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM
import com.app.dream11.core.ui.BaseBottomSheetFragment
import o.PresenterViewEvent as DataViewEvent
import common.ExitOrBlockUserPresenterFactory
import o.BaseViewModel as Presenter

class ExitOrBlockUserBottomSheet : BaseBottomSheetFragment<ExitOrBlockUserVM>() {
  interface ActionListener {
    fun onExitClicked()
    fun onCancelClicked()
    fun onExitAndBlockedClicked()
  }

  var actionListener: ActionListener? = null
  var invitorName: String = ""
  /**
   * Created on first use and captures invitorName at that moment. The name must therefore be set
   * before the presenter is first requested, and later changes do not reach it.
   */
  private val exitOrBlockUserPresenter by lazy {
    ExitOrBlockUserPresenterFactory.instance.create().apply {
      this.setGroupInvitorName(invitorName)
    }
  }

  /**
   * The cast is unchecked, so a factory that returns a presenter of another view-model type fails
   * only when that presenter is used.
   */
  @Suppress("UNCHECKED_CAST")
  override fun getPresenter(): Presenter<ExitOrBlockUserVM> =
    exitOrBlockUserPresenter as Presenter<ExitOrBlockUserVM>

  override fun onPageVMUpdate(pageVM: ExitOrBlockUserVM) {
    binding?.setVariable(BR.viewModel, pageVM)
  }

  override fun setSheetStyle() {
    setStyle(STYLE_NORMAL, 2131951922)
  }

  /**
   * Ids 0, 1 and 2 map to exit, exit-and-block and cancel. Any other id, and any non-event object,
   * is ignored and leaves the sheet open.
   */
  override fun onDataViewEvent(event: Any?) {
    if (event is DataViewEvent) {
      when (event.id) {
        0 -> {
          dismiss()
          actionListener?.onExitClicked()
        }
        1 -> {
          dismiss()
          actionListener?.onExitAndBlockedClicked()
        }
        2 -> {
          dismiss()
          actionListener?.onCancelClicked()
        }
      }
    }
  }

  override fun onDismissFinishActivity() {
  }

  override fun getFragmentLayout(): Int = R.layout.fragment_chat_bottom_sheet_exit_or_block_user
}
