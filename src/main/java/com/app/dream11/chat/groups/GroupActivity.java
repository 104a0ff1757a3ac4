/*
 * Group screen activity that sets the status bar and toolbar colours on creation, answers false to
 * the base class's shouldHideSoftInput check, and treats the toolbar home button as back
 * navigation.
 */
package com.app.dream11.chat.groups;

import android.os.Bundle;
import android.view.MenuItem;

import com.app.dream11.R;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;

import kotlin.jvm.internal.Intrinsics;

public final class GroupActivity extends BaseActivity {
    @Override
    public boolean shouldHideSoftInput() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        super.setStatusBarColor((int) R.color.color_202124);
        super.setToolbarBackgroundColor((int) R.color.colorPrimary);
    }

    @Override
    public boolean handleFlowState(FlowState flowState) {
        Intrinsics.checkNotNullParameter(flowState, "flowState");
        return super.handleFlowState(flowState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // 16908332 is android.R.id.home
        if (menuItem.getItemId() != 16908332) {
            // Any other menu item is reported as unhandled without being passed to the superclass.
            return false;
        }
        // A home press runs the normal back handling and is reported as consumed.
        onBackPressed();
        return true;
    }
}
