/*
 * Works like FullScreenImageActivity: it uses the same content, status bar setup and
 * FragmentHelper, but it handles FULL_SCREEN_IMAGE_WITH_BLOCK_SS and also implements
 * BlockScreenshot. It shows the same FullScreenImageFragment, carrying the flow state.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.BaseFragment
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import shared.BlockScreenshot
import shared.FragmentHelper

class FullScreenImageWithBlockSSActivity : BaseActivity(),BlockScreenshot {
    private val imageFragmentHelper by lazy {
        FragmentHelper(
            supportFragmentManager = supportFragmentManager,
            frameLayoutId = R.id.base_container
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(2131099692)
        this.setChildsContent(layoutInflater.inflate(2131558436, null))
        hideToolbar()
    }

    /**
     * Only FULL_SCREEN_IMAGE_WITH_BLOCK_SS returns true; any other non-null state returns false
     * without calling super, and a null state goes to super.
     */
    override fun handleFlowState(flowState: FlowState?): Boolean {
        flowState?.run {
            when (this.flowState) {
                FlowStates.FULL_SCREEN_IMAGE_WITH_BLOCK_SS -> {
                    val fragment: BaseFragment =
                        FullScreenImageFragment().apply { this.flowState = flowState }
                    // The fragment is tagged with the flow state's string.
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
