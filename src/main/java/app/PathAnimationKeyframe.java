/*
 * Extends a Lottie point keyframe with a curved Path from its start point to its end point, shaped
 * by the source keyframe's path control points. The constructor copies the source's values,
 * interpolators and frames, keeps the source for its control points, and then builds the path
 * immediately.
 */
package app;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;
import android.graphics.Path;
import android.graphics.PointF;

public class PathAnimationKeyframe extends Keyframe<PointF> {
    private Path path;
    private final Keyframe<PointF> sourceKeyframe;

    public PathAnimationKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.sourceKeyframe = keyframe;
        // Must run after sourceKeyframe is assigned, because updatePath reads pathCp1 and pathCp2
        // from it.
        this.updatePath();
    }

    public void updatePath() {
        // If either point is null or both points are equal, path is left unchanged, so getPath
        // returns null unless an earlier call already built a path.
        boolean samePoint = this.endValue != null && this.startValue != null && this.startValue.equals(this.endValue.x, this.endValue.y);
        if (this.startValue != null && this.endValue != null && !samePoint) {
            this.path = Utils.createPath(this.startValue, this.endValue, this.sourceKeyframe.pathCp1, this.sourceKeyframe.pathCp2);
        }

    }

    Path getPath() {
        return this.path;
    }
}
