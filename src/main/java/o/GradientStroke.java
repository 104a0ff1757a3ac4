/*
 * Immutable Lottie model of a gradient-filled stroke. It keeps the gradient type, animatable
 * values, cap and join types, a width, dash entries and a hidden flag, and exposes them through
 * getters. valueOf turns the model into drawable content by building a GradientStrokeContent from
 * the drawable, the layer and this model.
 */
package o;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;
import com.airbnb.lottie.animation.content.GradientStrokeContent;

public class GradientStroke implements getLaunchPendingIntent {
    private final String name;
    private final GradientType gradientType;
    private final onSessionDestroyed destroyed;
    private final onSessionReady ready;
    private final AnimatablePointValue info;
    private final AnimatablePointValue fill;
    private final AnimatableFloatValue removed;
    private final ShapeStroke.LineCapType capType;
    private final ShapeStroke.LineJoinType joinType;
    /**
     * Holds the float argument f. It is returned by getWidth, not by getDashPattern.
     */
    private final float dashPattern;
    /**
     * This list is what getDashPattern returns.
     */
    private final List<AnimatableFloatValue> dashes;
    private final AnimatableFloatValue fallback;
    private final boolean hidden;

    /**
     * Every argument is stored as given, with no null checks. The list is kept by reference, so a
     * caller that still holds it can change what getDashPattern returns.
     */
    public GradientStroke(String str, GradientType gradientType, onSessionDestroyed onsessiondestroyed, onSessionReady onsessionready, AnimatablePointValue info, AnimatablePointValue fill, AnimatableFloatValue onshufflemodechangedremoved, ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType lineJoinType, float f, List<AnimatableFloatValue> list, AnimatableFloatValue onshufflemodechangedremoved2, boolean z) {
        this.name = str;
        this.gradientType = gradientType;
        this.destroyed = onsessiondestroyed;
        this.ready = onsessionready;
        this.info = info;
        this.fill = fill;
        this.removed = onshufflemodechangedremoved;
        this.capType = capType;
        this.joinType = lineJoinType;
        this.dashPattern = f;
        this.dashes = list;
        this.fallback = onshufflemodechangedremoved2;
        this.hidden = z;
    }

    /**
     * Returns the name passed to the constructor under the method name values.
     */
    public String values() {
        return this.name;
    }

    public GradientType getGradientType() {
        return this.gradientType;
    }

    public onSessionDestroyed getDestroyed() {
        return this.destroyed;
    }

    public onSessionReady getReady() {
        return this.ready;
    }

    public AnimatablePointValue getInfo() {
        return this.info;
    }

    public AnimatablePointValue getFill() {
        return this.fill;
    }

    public AnimatableFloatValue getRemoved() {
        return this.removed;
    }

    public ShapeStroke.LineCapType getCapType() {
        return this.capType;
    }

    public ShapeStroke.LineJoinType getJoinType() {
        return this.joinType;
    }

    /**
     * Returns the dash list despite the field names; the float width comes from getWidth.
     */
    public List<AnimatableFloatValue> getDashPattern() {
        return this.dashes;
    }

    public AnimatableFloatValue getFallback() {
        return this.fallback;
    }

    public float getWidth() {
        return this.dashPattern;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * The composition argument is ignored. Each call builds new content, and only the drawable,
     * the layer and this model are passed on.
     */
    @Override // o.getLaunchPendingIntent
    public setTitle valueOf(LottieDrawable lottieDrawable, LottieComposition composition, isShuffleModeEnabledRemoved baseLayer) {
        return new GradientStrokeContent(lottieDrawable, baseLayer, this);
    }
}
