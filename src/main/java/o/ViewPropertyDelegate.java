/*
 * Routes each property update for a view to a typed setter on the view manager. The first switch
 * turns the property name into a small index, and the second switch casts the raw value to the
 * type that setter takes, substituting a default when the value is null. Names it does not
 * recognise fall through to the base delegate's setProperty. Numeric props are read as Double and
 * booleans as Boolean, so a value of another type throws ClassCastException at the cast. The
 * delegate holds no state besides the manager passed to the constructor.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

/**
 * U must be both a BaseViewManagerInterface and a ConstraintAttribute for the same view type,
 * which is why the casts of mViewManager to ConstraintAttribute below cannot fail.
 */
public class ViewPropertyDelegate<T extends View, U extends BaseViewManagerInterface<T> & ConstraintAttribute<T>> extends BaseViewManagerDelegate<T, U> {
    public ViewPropertyDelegate(U u) {
        super(u);
    }

    /**
     * Sets one named property on view t from the raw value obj; every matched branch returns right
     * after its setter call.
     */
    @Override // com.facebook.react.uimanager.ViewManagerDelegate
    public void setProperty(T t, String str, Object obj) {
        // Holds the index of the matched name, from 0 to 25, or 65535, the largest char value,
        // when nothing matched; 65535 has no case in the second switch and so reaches the default.
        char c;
        // Switching on hashCode narrows the name to one case cheaply, and the equals check inside
        // each case is still needed because a different string can share that hash.
        switch (str.hashCode()) {
            case -1267206133:
                if (str.equals("opacity")) {
                    c = 0;
                    break;
                }
                // The hash matched but the name is different, so the name is treated as unknown.
                c = 65535;
                break;
            case -1081239615:
                if (str.equals("matrix")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -993894751:
                if (str.equals("propList")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case -933864895:
                if (str.equals("markerEnd")) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case -933857362:
                if (str.equals("markerMid")) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case -891980232:
                if (str.equals("stroke")) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -729118945:
                if (str.equals("fillRule")) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case -416535885:
                if (str.equals("strokeOpacity")) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -293492298:
                if (str.equals("pointerEvents")) {
                    c = '\b';
                    break;
                }
                c = 65535;
                break;
            case -53677816:
                if (str.equals("fillOpacity")) {
                    c = '\t';
                    break;
                }
                c = 65535;
                break;
            case -44578051:
                if (str.equals("strokeDashoffset")) {
                    c = '\n';
                    break;
                }
                c = 65535;
                break;
            // A one-character string hashes to its char code, and 'd' is 100.
            case 100:
                if (str.equals("d")) {
                    c = 11;
                    break;
                }
                c = 65535;
                break;
            case 3143043:
                if (str.equals("fill")) {
                    c = '\f';
                    break;
                }
                c = 65535;
                break;
            case 3344108:
                if (str.equals("mask")) {
                    c = '\r';
                    break;
                }
                c = 65535;
                break;
            case 3373707:
                if (str.equals("name")) {
                    c = 14;
                    break;
                }
                c = 65535;
                break;
            case 78845486:
                if (str.equals("strokeMiterlimit")) {
                    c = 15;
                    break;
                }
                c = 65535;
                break;
            case 104482996:
                if (str.equals("vectorEffect")) {
                    c = 16;
                    break;
                }
                c = 65535;
                break;
            case 217109576:
                if (str.equals("markerStart")) {
                    c = 17;
                    break;
                }
                c = 65535;
                break;
            case 401643183:
                if (str.equals("strokeDasharray")) {
                    c = 18;
                    break;
                }
                c = 65535;
                break;
            case 917656469:
                if (str.equals("clipPath")) {
                    c = 19;
                    break;
                }
                c = 65535;
                break;
            case 917735020:
                if (str.equals("clipRule")) {
                    c = 20;
                    break;
                }
                c = 65535;
                break;
            case 1027575302:
                if (str.equals("strokeLinecap")) {
                    c = 21;
                    break;
                }
                c = 65535;
                break;
            case 1671764162:
                if (str.equals("display")) {
                    c = 22;
                    break;
                }
                c = 65535;
                break;
            case 1790285174:
                if (str.equals("strokeLinejoin")) {
                    c = 23;
                    break;
                }
                c = 65535;
                break;
            case 1847674614:
                if (str.equals("responsible")) {
                    c = 24;
                    break;
                }
                c = 65535;
                break;
            case 1924065902:
                if (str.equals("strokeWidth")) {
                    c = 25;
                    break;
                }
                c = 65535;
                break;
            // No case has this hash, so the name is unknown.
            default:
                c = 65535;
                break;
        }
        // Fallbacks for null: opacity uses d, which is 1.0, while strokeDashoffset and
        // strokeMiterlimit share d2, which is 0.0; both are fresh locals on every call.
        double d = 1.0d;
        double d2 = 0.0d;
        switch (c) {
            // Opacity goes through the base interface's setOpacity rather than
            // ConstraintAttribute; a null value gives full opacity 1.0, and the double is narrowed
            // to float.
            case 0:
                U u = this.mViewManager;
                if (obj != null) {
                    d = ((Double) obj).doubleValue();
                }
                u.setOpacity(t, (float) d);
                return;
            // Array and map values are cast directly, so null reaches the setter as null and a
            // value of another type throws ClassCastException; stroke and fill follow the same
            // rule.
            case 1:
                ((ConstraintAttribute) this.mViewManager).setMatrix(t, (ReadableArray) obj);
                return;
            case 2:
                ((ConstraintAttribute) this.mViewManager).setPropList(t, (ReadableArray) obj);
                return;
            // String props pass null through unchanged.
            case 3:
                ((ConstraintAttribute) this.mViewManager).setMarkerEnd(t, obj != null ? (String) obj : null);
                return;
            case 4:
                ((ConstraintAttribute) this.mViewManager).setMarkerMid(t, obj != null ? (String) obj : null);
                return;
            case 5:
                ((ConstraintAttribute) this.mViewManager).setStroke(t, (ReadableMap) obj);
                return;
            // fillRule defaults to 1 when null, unlike the other integer props, which default to
            // 0; intValue truncates toward zero, so 1.9 becomes 1.
            case 6:
                ((ConstraintAttribute) this.mViewManager).setFillRule(t, obj != null ? ((Double) obj).intValue() : 1);
                return;
            // A null opacity value means fully opaque, 1.0f; the same rule holds for fillOpacity.
            case 7:
                ((ConstraintAttribute) this.mViewManager).setStrokeOpacity(t, obj != null ? (float) ((Double) obj).doubleValue() : 1.0f);
                return;
            case '\b':
                ((ConstraintAttribute) this.mViewManager).setPointerEvents(t, obj != null ? (String) obj : null);
                return;
            case '\t':
                ((ConstraintAttribute) this.mViewManager).setFillOpacity(t, obj != null ? (float) ((Double) obj).doubleValue() : 1.0f);
                return;
            // A null offset becomes 0.0 through d2.
            case '\n':
                U u2 = this.mViewManager;
                if (obj != null) {
                    d2 = ((Double) obj).doubleValue();
                }
                ((ConstraintAttribute) u2).setStrokeDashoffset(t, (float) d2);
                return;
            case 11:
                ((ConstraintAttribute) this.mViewManager).setD(t, obj != null ? (String) obj : null);
                return;
            case '\f':
                ((ConstraintAttribute) this.mViewManager).setFill(t, (ReadableMap) obj);
                return;
            case '\r':
                ((ConstraintAttribute) this.mViewManager).setMask(t, obj != null ? (String) obj : null);
                return;
            case 14:
                ((ConstraintAttribute) this.mViewManager).setName(t, obj != null ? (String) obj : null);
                return;
            // A null miter limit also becomes 0.0 through d2, so changing d2's starting value
            // changes both this prop and strokeDashoffset.
            case 15:
                U u3 = this.mViewManager;
                if (obj != null) {
                    d2 = ((Double) obj).doubleValue();
                }
                ((ConstraintAttribute) u3).setStrokeMiterlimit(t, (float) d2);
                return;
            // Integer enumerations such as vectorEffect, clipRule, strokeLinecap and
            // strokeLinejoin default to 0 when null.
            case 16:
                ((ConstraintAttribute) this.mViewManager).setVectorEffect(t, obj != null ? ((Double) obj).intValue() : 0);
                return;
            case 17:
                ((ConstraintAttribute) this.mViewManager).setMarkerStart(t, obj != null ? (String) obj : null);
                return;
            // strokeDasharray accepts either a String or a ReadableArray and picks the matching
            // setter overload.
            case 18:
                if (obj instanceof String) {
                    ((ConstraintAttribute) this.mViewManager).setStrokeDasharray(t, (String) obj);
                    return;
                } else if (obj instanceof ReadableArray) {
                    ((ConstraintAttribute) this.mViewManager).setStrokeDasharray(t, (ReadableArray) obj);
                    return;
                } else {
                    // Null or any other type calls no setter at all, so unlike the other props a
                    // null here is not passed on.
                    return;
                }
            case 19:
                ((ConstraintAttribute) this.mViewManager).setClipPath(t, obj != null ? (String) obj : null);
                return;
            case 20:
                ((ConstraintAttribute) this.mViewManager).setClipRule(t, obj != null ? ((Double) obj).intValue() : 0);
                return;
            case 21:
                ((ConstraintAttribute) this.mViewManager).setStrokeLinecap(t, obj != null ? ((Double) obj).intValue() : 0);
                return;
            case 22:
                ((ConstraintAttribute) this.mViewManager).setDisplay(t, obj != null ? (String) obj : null);
                return;
            case 23:
                ((ConstraintAttribute) this.mViewManager).setStrokeLinejoin(t, obj != null ? ((Double) obj).intValue() : 0);
                return;
            // responsible needs a Boolean; null counts as false.
            case 24:
                ((ConstraintAttribute) this.mViewManager).setResponsible(t, obj != null ? ((Boolean) obj).booleanValue() : false);
                return;
            // strokeWidth accepts a String or a Double, each sent to its own overload; null or any
            // other type falls back to the string "1".
            case 25:
                if (obj instanceof String) {
                    ((ConstraintAttribute) this.mViewManager).setStrokeWidth(t, (String) obj);
                    return;
                } else if (obj instanceof Double) {
                    ((ConstraintAttribute) this.mViewManager).setStrokeWidth(t, (Double) obj);
                    return;
                } else {
                    ((ConstraintAttribute) this.mViewManager).setStrokeWidth(t, "1");
                    return;
                }
            // Unknown names, including the 65535 sentinel, go to BaseViewManagerDelegate, which
            // handles the base view props.
            default:
                super.setProperty(t, str, obj);
                return;
        }
    }
}
