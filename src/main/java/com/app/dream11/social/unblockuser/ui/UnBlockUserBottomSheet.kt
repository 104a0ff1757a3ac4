/*
 * Shows the unblock-user bottom sheet. A presenter built once from the optional callback drives
 * the sheet. Each page model it pushes is bound into the layout and stretches the sheet's peek
 * height, and a dismiss action event closes the sheet.
 */
package com.app.dream11.social.unblockuser.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.dream11.R
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import o.CustomAction as ActionEvent
import o.PageVM
import shared.PresenterFactory
import o.UnblockUserView as UnBlockUserCallback
import o.UnblockUserPresenter as UnBlockUserPresenter

class UnBlockUserBottomSheet(val callback: UnBlockUserCallback? = null) : NewBottomSheetFragment<PageVM>() {

  /**
   * Built on first use, so the factory receives the callback passed at construction.
   */
  private val unblockUserPresenter: UnBlockUserPresenter by lazy { PresenterFactory.factory().invoke(callback) }

  override fun getPresenter(): UnBlockUserPresenter = unblockUserPresenter

  override fun onPageVMUpdate(pageVM: PageVM) {
    binding?.setVariable(87, pageVM)
    adjustPeekHeight()
  }

  private fun adjustPeekHeight() {
    try {
      context?.let {
        val layoutParam = (binding?.root?.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val bottomSheetBehavior = layoutParam.behavior as BottomSheetBehavior<*>
        // The peek equals the full screen height in pixels. If the root has no parent, or its
        // params are not CoordinatorLayout params, the cast throws, the exception is only printed,
        // and the peek height stays as it was.
        bottomSheetBehavior.peekHeight = it.resources.displayMetrics.heightPixels
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
    }
  }

  override fun onViewEvent(event: Any?) {
    when (event) {
      is ActionEvent -> {
        when (event.actionType()) {
          // Other action types and non-action events are ignored.
          UnBlockUserPresenter.ActionType.dismissId() -> dismiss()
        }
      }
    }
  }

  override fun getFragmentLayout(): Int = R.layout.layout_generic_hero_bottom_sheet
}
