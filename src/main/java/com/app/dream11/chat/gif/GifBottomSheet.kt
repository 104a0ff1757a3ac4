package com.app.dream11.chat.gif

import com.app.dream11.chat.SocialController
import com.app.dream11.chat.presenters.GifBottomSheetPresenter
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11Pro.R
import o.PresenterViewEvent

/**
 * The chat's GIF picker sheet (layout bottomsheet_chat_gif): what is picked or searched goes to the
 * listener the chat window sets; a pick closes the sheet.
 */
class GifBottomSheet : BaseBottomSheetFragment<GifBottomSheetVM>() {

    private val gifPresenter by lazy { GifBottomSheetPresenter(SocialController().socialFeature) }

    fun setMListener(listener: IGifBottomSheetListener?) {
        gifPresenter.gifBottomSheetListener = listener
    }

    override fun getFragmentLayout() = R.layout.bottomsheet_chat_gif

    override fun getPresenter() = gifPresenter

    override fun onPageVMUpdate(vm: GifBottomSheetVM) {
        // 21 is the binding variable id of the sheet's view model
        binding?.setVariable(21, vm)
    }

    override fun onDataViewEvent(event: Any?) {
        if ((event as? PresenterViewEvent)?.id == GifBottomSheetPresenter.DISMISS_DIALOG) dismissAllowingStateLoss()
    }
}
