/*
 * React Native layout node that sets each child added to it to the modal host's size, read from
 * the themed context, as the child's style width and height.
 */
package app;

import android.graphics.Point;

import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.ReactShadowNodeImpl;
import com.facebook.react.views.modal.ModalHostHelper;

public class WindowSizeShadowNode extends LayoutShadowNode {
    @Override
    public void addChildAt(ReactShadowNodeImpl child, int index) {
        super.addChildAt(child, index);
        Point windowSize = ModalHostHelper.getModalHostSize(this.getThemedContext());
        child.setStyleWidth(windowSize.x);
        child.setStyleHeight(windowSize.y);
    }
}
