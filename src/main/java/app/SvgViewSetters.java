/*
 * Declares the prop setters that an SVG view manager must provide for views of type T. These cover
 * clipping, masking, markers, fill and stroke styling, the transform matrix, display, pointer
 * events and vector effect, plus font and text props. Each method takes the target view and one
 * prop value in a bridge or primitive type.
 */
package app;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public interface SvgViewSetters<T extends View> {

    void setClipPath(T view, String clipPath);

    void setResponsible(T view, boolean responsible);

    void setName(T view, String name);

    void setPropList(T view, ReadableArray propList);

    void setMarkerStart(T view, String markerStart);

    void setMarkerMid(T view, String markerMid);

    void setMarkerEnd(T view, String markerEnd);

    void setMask(T view, String mask);

    void setFill(T view, ReadableMap fill);

    void setFillOpacity(T view, float fillOpacity);

    void setFillRule(T view, int fillRule);

    void setStroke(T view, ReadableMap stroke);

    void setStrokeOpacity(T view, float strokeOpacity);

    /**
     * Stroke width, dash array, font size and font weight each have two overloads, so one prop can
     * arrive either as a number or array or as a string, and implementations must handle both
     * forms.
     */
    void setStrokeWidth(T view, Double strokeWidth);

    void setStrokeWidth(T view, String strokeWidthString);

    void setStrokeLinecap(T view, int strokeLinecap);

    void setStrokeLinejoin(T view, int strokeLinejoin);

    void setStrokeDasharray(T view, ReadableArray strokeDasharray);

    void setStrokeDasharray(T view, String strokeDasharray);

    void setStrokeDashoffset(T view, float strokeDashoffset);

    void setStrokeMiterlimit(T view, float strokeMiterlimit);

    void setClipRule(T view, int clipRule);

    void setMatrix(T view, ReadableArray matrix);

    void setDisplay(T view, String display);

    void setPointerEvents(T view, String pointerEvents);

    void setVectorEffect(T view, int vectorEffect);

    void setFont(T view, ReadableMap font);

    // Text props.

    void setFontSize(T view, String fontSize);

    void setFontSize(T view, Double fontSize);

    void setFontWeight(T view, String fontWeight);

    void setFontWeight(T view, Double fontWeight);
}
