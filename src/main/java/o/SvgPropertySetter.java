/*
 * Contract for applying React Native SVG props to a view of type T, one setter per prop, each
 * receiving the target node and the raw prop value. Geometry and stroke width come in both String
 * and Double forms, so a prop can arrive either as a length string or as a plain number.
 * Enumerated props such as clip rule, fill rule, line cap, line join and vector effect arrive as
 * ints, while colours for fill and stroke arrive as ReadableMaps.
 */
package o;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public interface SvgPropertySetter<T extends View> {

    void setName(T node, @Nullable String name);

    void setPropList(T node, @Nullable ReadableArray propList);

    void setDisplay(T node, @Nullable String display);

    /**
     * Primitive parameters such as this boolean and the later floats and ints cannot be null, so
     * these props always carry a value.
     */
    void setResponsible(T node, boolean responsible);

    void setPointerEvents(T node, @Nullable String pointerEvents);

    void setMask(T node, @Nullable String mask);

    void setClipPath(T node, @Nullable String clipPath);

    void setClipRule(T node, int clipRule);

    /**
     * The String and Double overloads of one prop should leave the node in the same state for an
     * equivalent value.
     */
    void setX(T node, @Nullable String x);

    void setX(T node, @Nullable Double x);

    void setY(T node, @Nullable String y);

    void setY(T node, @Nullable Double y);

    void setWidth(T node, @Nullable String width);

    void setWidth(T node, @Nullable Double width);

    void setHeight(T node, @Nullable String height);

    void setHeight(T node, @Nullable Double height);

    void setMarkerStart(T node, @Nullable String markerStart);

    void setMarkerMid(T node, @Nullable String markerMid);

    void setMarkerEnd(T node, @Nullable String markerEnd);

    /**
     * Matrix or transform array of numbers
     */
    void setMatrix(T node, @Nullable ReadableArray elements);

    void setHref(T node, @Nullable String href);

    // Fill props
    void setFillOpacity(T node, float opacity);

    void setFillRule(T node, int fillRule);

    void setFill(T node, @Nullable ReadableMap fillMap);

    // Stroke props
    void setStrokeOpacity(T node, float opacity);

    void setStroke(T node, @Nullable ReadableMap strokeMap);

    void setStrokeWidth(T node, @Nullable String strokeWidth);

    void setStrokeWidth(T node, @Nullable Double strokeWidth);

    void setStrokeLinecap(T node, int strokeLinecap);

    void setStrokeLinejoin(T node, int strokeLinejoin);

    /**
     * The dash pattern may come as an array of entries or as a single string, and implementations
     * must handle both.
     */
    void setStrokeDasharray(T node, @Nullable ReadableArray strokeDasharray);

    void setStrokeDasharray(T node, @Nullable String strokeDasharray);

    void setStrokeDashoffset(T node, float strokeDashoffset);

    void setStrokeMiterlimit(T node, float strokeMiterlimit);

    void setVectorEffect(T node, int vectorEffect);
}
