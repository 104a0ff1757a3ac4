// Stand-in for react-native-svg's path view manager interface (npm only; its Java is built from
// the package's codegen): the props o.ViewPropertyDelegate sets on a path, one setter each.
package o;

import android.view.View;
import androidx.annotation.Nullable;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public interface ConstraintAttribute<T extends View> {
    void setClipPath(T view, @Nullable String value);
    void setClipRule(T view, int value);
    void setD(T view, @Nullable String value);
    void setDisplay(T view, @Nullable String value);
    void setFill(T view, @Nullable ReadableMap value);
    void setFillOpacity(T view, float value);
    void setFillRule(T view, int value);
    void setMarkerEnd(T view, @Nullable String value);
    void setMarkerMid(T view, @Nullable String value);
    void setMarkerStart(T view, @Nullable String value);
    void setMask(T view, @Nullable String value);
    void setMatrix(T view, @Nullable ReadableArray value);
    void setName(T view, @Nullable String value);
    void setPointerEvents(T view, @Nullable String value);
    void setPropList(T view, @Nullable ReadableArray value);
    void setResponsible(T view, boolean value);
    void setStroke(T view, @Nullable ReadableMap value);
    void setStrokeDasharray(T view, @Nullable ReadableArray value);
    void setStrokeDasharray(T view, @Nullable String value);
    void setStrokeDashoffset(T view, float value);
    void setStrokeLinecap(T view, int value);
    void setStrokeLinejoin(T view, int value);
    void setStrokeMiterlimit(T view, float value);
    void setStrokeOpacity(T view, float value);
    void setStrokeWidth(T view, @Nullable Double value);
    void setStrokeWidth(T view, @Nullable String value);
    void setVectorEffect(T view, int value);
}
