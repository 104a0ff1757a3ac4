/*
 * Wraps the view of the React fragment it extends in a FrameLayout and lays a full-screen overlay
 * on top of it: a blue background with a looping Lottie logo. The presenter is fetched from the
 * shared holder in onCreate, with this fragment as its view. It later triggers removeLoader, which
 * takes the overlay down and reports back through onLoaderHidden. onCreate must run before
 * onCreateView, because rootView is built there. removeLoader relies on progressBarLayout having
 * been set by createLoaderLayout.
 */
package com.app.dream11.fclogin

import android.os.Bundle
import android.view.Gravity.CENTER
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.app.dream11.dream11.BaseActivity
import com.app.dream11Pro.R
import com.garmeza.react.D11ReactFragment
import common.D11FCLoginLoaderPresenter
import common.D11FCLoginLoaderView
import common.D11FCLoginPresenterHolder
import common.doIf

class D11FCLoginLoaderFragment : D11ReactFragment(), D11FCLoginLoaderView {
    lateinit var rootView: FrameLayout
    lateinit var progressBarLayout: FrameLayout
    lateinit var presenter: D11FCLoginLoaderPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = FrameLayout(requireContext())
        presenter = D11FCLoginPresenterHolder.getInstance().getD11FCLoginLoaderPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The React view and the overlay are added only when the view from the parent's
        // onCreateView is not already a child of rootView, so repeated view creation on the same
        // rootView does not stack duplicate children.
        if (rootView.indexOfChild(super.onCreateView(inflater, container, savedInstanceState)) == -1) {
            doIf {
                rootView.addView(super.onCreateView(inflater, container, savedInstanceState))
                rootView.addView(createLoaderLayout())
            }
        }
        return rootView
    }

    /**
     * Hides the toolbar only when the parent fragment's activity is a BaseActivity; otherwise the
     * safe calls make this do nothing.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment?.activity as? BaseActivity)?.hideToolbar()
    }

    override fun removeLoader() {
        doIf {
            // The visibility check makes removal happen once: after the first call the overlay is
            // GONE and detached, so later calls skip it and onLoaderHidden is not reported twice.
            if (progressBarLayout.visibility == VISIBLE) {
                progressBarLayout.visibility = GONE
                rootView.removeView(progressBarLayout)
                presenter.onLoaderHidden()
            }
        }
    }

    private fun createLoaderLayout(): FrameLayout {
        progressBarLayout = FrameLayout(requireContext())
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        progressBarLayout.layoutParams = params
        progressBarLayout.setBackgroundColor(ContextCompat.getColor(progressBarLayout.context, R.color.selected_blue))

        val animView = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // These pixel sizes replace the MATCH_PARENT and WRAP_CONTENT passed to the
            // constructor, giving a 150 by 150 box centred in the overlay.
            width = 150
            height = 150
            gravity = CENTER
        }

        val lottieAnimationView = LottieAnimationView(activity)
        lottieAnimationView.layoutParams = animView
        lottieAnimationView.setAnimation(R.raw.d11_logo)
        lottieAnimationView.loop(true)
        lottieAnimationView.playAnimation()
        progressBarLayout.addView(lottieAnimationView)
        return progressBarLayout
    }
}
