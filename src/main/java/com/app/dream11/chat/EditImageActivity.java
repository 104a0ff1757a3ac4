/*
 * Hosts the chat image crop screen in an activity whose toolbar is hidden on create and hidden
 * again on every resume. The crop flow state places an EditChatImageFragment.
 */
package com.app.dream11.chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

public final class EditImageActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideToolbar();
        setBlacktoolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideToolbar();
    }

    @Override
    public boolean handleFlowState(FlowState flowState) {
        // Only a null flow state reaches super. A non-null state other than CHAT_SHARE_CROP_IMAGE
        // returns false without being passed on.
        if (flowState != null) {
            boolean z = false;
            if (flowState.getFlowState() == FlowStates.CHAT_SHARE_CROP_IMAGE) {
                z = true;
                BaseFragment editChatImageFragment = new EditChatImageFragment();
                editChatImageFragment.setFlowState(flowState);
                // The fragment is tagged with the flow state's string.
                getFragmentHelper().replaceFragment((Fragment) editChatImageFragment, flowState.getFlowState().getString());
            }
            return z;
        }
        return super.handleFlowState(flowState);
    }
}
