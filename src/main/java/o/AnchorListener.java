/*
 * Callback that receives a constraint anchor's type through its single invoke method.
 */
package o;

public interface AnchorListener {
    void invoke(androidx.constraintlayout.core.widgets.ConstraintAnchor.Type type);
}
