/*
 * Shows the block-user screen as a bottom sheet backed by a presenter from PresenterFactory. When
 * the presenter pushes a new page model, the sheet binds it to the layout and stretches the
 * sheet's peek height to the full display height. A custom action whose type equals the
 * presenter's dismiss value closes the sheet; other view events are ignored.
 */
package com.app.dream11.social.blockuser.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.dream11.R
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import o.CustomAction as ActionEvent
import common.ResultCallback as BlockUserCallback
import shared.PresenterFactory as BlockUserInstance
import o.ContactActionData as BlockUserPageVM
import o.BlockUserPresenter
import shared.BlockUserBottomSheetBinding

/**
 * The callback is passed to the presenter on each getPresenter call; a sheet the system recreates
 * has none.
 */
class BlockUserBottomSheet(private val callback: BlockUserCallback? = null): NewBottomSheetFragment<BlockUserBottomSheetBinding>() {

    override fun getPresenter() = createPresenter()

    override fun getFragmentLayout() = R.layout.bottom_sheet_block_user

    override fun onViewEvent(o1: Any?) {
        // Only ActionEvent instances are handled; anything else passes through with no effect.
        if(o1 is ActionEvent) {
            when(o1.type()){
                BlockUserPresenter.dismissValue() -> {
                    dismiss()
                }
            }
        }
    }

    override fun onPageVMUpdate(pageVM: Any?) {
        // Unchecked cast: a page model of another type throws ClassCastException here.
        updatePageVM(pageVM as BlockUserPageVM)
    }

    /**
     * A new presenter is requested from the factory on each call, each time with the same
     * callback.
     */
    fun createPresenter(): BlockUserPresenter = BlockUserInstance.getInstance().getBlockUserPresenter(callback)

    fun updatePageVM(pageVM: BlockUserPageVM) {
        // When the view is gone, the binding is null and no binding happens, but the height
        // adjustment still runs.
        binding?.setVariable(4, pageVM)
        adjustBottomSheetHeight()
    }

    // Makes the bottom sheet open at the full screen height
    private fun adjustBottomSheetHeight() {
        try {
            context?.let {
                // Needs the sheet's root to sit in a CoordinatorLayout child whose behavior is a
                // BottomSheetBehavior. If any cast fails, the exception is caught and printed, and
                // the height is left unchanged.
                val layoutParams = (binding?.root?.parent as View).layoutParams
                val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
                behavior.peekHeight = it.resources.displayMetrics.heightPixels
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
