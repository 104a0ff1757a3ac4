/*
 * A React Native layout shadow node whose subclasses must supply a horizontal chain style.
 */
package o;

import com.facebook.react.uimanager.LayoutShadowNode;

public abstract class HorizontalChainNode extends LayoutShadowNode {
    public abstract HorizontalChainStyle getHorizontalChainStyle();
}
