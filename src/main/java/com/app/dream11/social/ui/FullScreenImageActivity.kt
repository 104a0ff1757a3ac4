/*
 * An activity that hosts the full-screen image screen. onCreate sets up the content and hides the
 * toolbar. handleFlowState puts a FullScreenImageFragment holding the flow state into the base
 * container through a lazily created FragmentHelper.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.BaseFragment
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import shared.FragmentHelper

class FullScreenImageActivity : BaseActivity() {

    private val imageFragmentHelper by lazy {
        FragmentHelper(
            supportFragmentManager = supportFragmentManager, frameLayoutId = R.id.base_container
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(2131099692)
        this.setChildsContent(layoutInflater.inflate(2131558436, null))
        hideToolbar()
    }

    /**
     * A non-null state other than FULL_SCREEN_IMAGE returns false without reaching super; only a
     * null state is passed to super.
     */
    override fun handleFlowState(flowState: FlowState?): Boolean {
        flowState?.run {
            when (this.flowState) {
                FlowStates.FULL_SCREEN_IMAGE -> {
                    val fragment: BaseFragment =
                        FullScreenImageFragment(). apply { this.flowState = flowState }
                    // The flow state's string is used as the fragment tag.
                    imageFragmentHelper.put(fragment, this.flowState.string)
                    return true
                }
                else -> {}
            }
            return false
        }
        return super.handleFlowState(flowState)
    }
}
