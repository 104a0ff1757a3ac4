/*
 * A fragment that shows a full-screen image and takes its page VM from a lazily created presenter.
 * Each page VM update binds the VM to the root binding and then sets up the activity toolbar. The
 * typed binding is captured once the view is created.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import android.view.View
import com.app.dream11.dream11.BaseFragmentMVP
import o.BaseViewModel as BaseMvpPresenter
import o.FullScreenImagePreviewBinding as FullScreenImageBinding
import o.FullScreenImagePreviewObservable as FullScreenImagePageVM
import shared.FullScreenImagePresenter
import shared.PresenterFactory

class FullScreenImageFragment : BaseFragmentMVP<FullScreenImagePageVM>() {
    private var binding: FullScreenImageBinding? = null

    private val imagePresenter: FullScreenImagePresenter by lazy {
      PresenterFactory.getInstance().fullScreenImagePresenter()
    }

  override fun onPageVMUpdate(pageVM: FullScreenImagePageVM?) {
    bindPageVM(pageVM as FullScreenImagePageVM?)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when the root binding is of another type; bindPageVM then skips the toolbar
        // step.
        binding = rootBinding as? FullScreenImageBinding
    }

    fun bindPageVM(pageVM: FullScreenImagePageVM?) {
        // Sets the variable on rootBinding directly, so the page VM is bound even when the typed
        // binding is null.
        rootBinding.setVariable(53, pageVM)
        binding?.run {
            // The toolbar becomes the support action bar before the back arrow is shown and the
            // fragment's toolbar is hidden.
            baseActivity.setSupportActionBar(this.toolbar);
        }
        baseActivity.showBackArrow()
        hideToolBar()
    }

  override fun getPresenter(): BaseMvpPresenter<FullScreenImagePageVM> = imagePresenter

    override fun getFragmentLayout(): Int {
        return 2131558598
    }
}
