/*
 * Accessibility delegate that adds a click action, labeled with a string resource, to the node
 * info of each view it is set on, so accessibility services announce that label for clicking.
 */
package o;

import android.content.Context;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

class ActionAccessibilityDelegate extends AccessibilityDelegateCompat {
    private final AccessibilityNodeInfoCompat.AccessibilityActionCompat action;

    public ActionAccessibilityDelegate(Context context, int i) {
        // 16 is the click action id
        this.action = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, context.getString(i));
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // Added after the base call, so the default node data is filled in first.
        accessibilityNodeInfoCompat.addAction(this.action);
    }
}
