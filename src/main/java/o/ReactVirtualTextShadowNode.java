/*
 * Reports this node as virtual by always returning true.
 */
package o;

public class ReactVirtualTextShadowNode extends addToHorizontalChainRTL {
    @Override
    public boolean isVirtual() {
        return true;
    }
}
