/*
 * Turns a Material ShapeAppearanceModel into an Android Path inside given bounds, walking
 * clockwise from the top-right corner. Indices 0 to 3 select the top-right, bottom-right,
 * bottom-left and top-left corners, each followed by its right, bottom, left or top edge. Each
 * corner and edge is first produced by its treatment in a local frame, then placed by a Matrix
 * that rotates it by (index + 1) × 90 degrees and moves it onto the bounds. Edges that cross a
 * corner are collected in a second path and merged by union at the end. Scratch paths, arrays and
 * matrices are fields reused by every call, so calls on one instance must not overlap.
 */
package o;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapePath;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class ShapePathBuilder {
    /**
     * Per-index corner shapes and their transforms, rebuilt in full by each buildPath call before
     * any of them is read.
     */
    private final ShapePath[] cornerPaths = new ShapePath[4];
    private final Matrix[] cornerTransforms = new Matrix[4];
    /**
     * edgeTransforms[i] places edge i at the mapped end point of corner i.
     */
    private final Matrix[] edgeTransforms = new Matrix[4];
    private final PointF pointF = new PointF();
    private final Path overlappedEdgePath = new Path();
    private final Path boundsPath = new Path();
    private final ShapePath edgePath = new ShapePath();
    private final float[] scratch = new float[2];
    private final float[] scratch2 = new float[2];
    private final Path edgePathScratch = new Path();
    private final Path cornerPathScratch = new Path();
    /**
     * Nothing in this class sets this to false, so the overlap test always runs.
     */
    private boolean edgeIntersectionCheckEnabled = true;

    public ShapePathBuilder() {
        for (int i = 0; i < 4; i++) {
            this.cornerPaths[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * The shared instance is created on first use, when the Holder class is initialized.
     */
    public static ShapePathBuilder getInstance() {
        return Holder.INSTANCE;
    }

    public void buildPath(ShapeAppearanceModel model, float interpolation, RectF bounds, Path path) {
        buildPath(model, interpolation, bounds, null, path);
    }

    public void buildPath(ShapeAppearanceModel model, float interpolation, RectF bounds, OutlineListener listener, Path path) {
        // rewind empties the paths while keeping their allocated storage for reuse.
        path.rewind();
        this.overlappedEdgePath.rewind();
        this.boundsPath.rewind();
        this.boundsPath.addRect(bounds, Path.Direction.CW);
        BuildSpec spec = new BuildSpec(model, interpolation, bounds, listener, path);
        // All transforms are computed first, since each edge needs the next corner's transform.
        for (int index = 0; index < 4; index++) {
            setCornerPathAndTransform(spec, index);
            setEdgeTransform(index);
        }
        for (int index = 0; index < 4; index++) {
            appendCornerPath(spec, index);
            appendEdgePath(spec, index);
        }
        // Closing adds the final segment from the last point back to corner 0's start.
        path.close();
        this.overlappedEdgePath.close();
        if (!this.overlappedEdgePath.isEmpty()) {
            path.op(this.overlappedEdgePath, Path.Op.UNION);
        }
    }

    private void setCornerPathAndTransform(BuildSpec spec, int index) {
        // The corner treatment draws corner index for a 90-degree angle in a local frame, which
        // the matrix below then rotates and moves onto the bounds.
        CornerSize size = getCornerDimension(index, spec.model);
        getCornerStyle(index, spec.model)
                .getCornerPath(this.cornerPaths[index], 90.0F, spec.interpolation, spec.bounds, size);
        float edgeAngle = getAngleOfEdge(index);
        this.cornerTransforms[index].reset();
        getCornerPoint(index, spec.bounds, this.pointF);
        // setTranslate followed by preRotate means local points are rotated first and translated
        // second; for index 0 the rotation is 90 degrees and the local origin lands on (right,
        // top).
        this.cornerTransforms[index].setTranslate(this.pointF.x, this.pointF.y);
        this.cornerTransforms[index].preRotate(edgeAngle);
    }

    private void setEdgeTransform(int index) {
        // The edge starts where its corner ends, in bounds coordinates, and runs along the same
        // rotated axis as that corner.
        this.scratch[0] = this.cornerPaths[index].getEndX();
        this.scratch[1] = this.cornerPaths[index].getEndY();
        this.cornerTransforms[index].mapPoints(this.scratch);
        float edgeAngle = getAngleOfEdge(index);
        this.edgeTransforms[index].reset();
        this.edgeTransforms[index].setTranslate(this.scratch[0], this.scratch[1]);
        this.edgeTransforms[index].preRotate(edgeAngle);
    }

    private void appendCornerPath(BuildSpec spec, int index) {
        this.scratch[0] = this.cornerPaths[index].getStartX();
        this.scratch[1] = this.cornerPaths[index].getStartY();
        this.cornerTransforms[index].mapPoints(this.scratch);
        // Only the first corner starts a new contour; each later corner is joined to the previous
        // edge's end by a straight line.
        if (index == 0) {
            spec.path.moveTo(this.scratch[0], this.scratch[1]);
        } else {
            spec.path.lineTo(this.scratch[0], this.scratch[1]);
        }
        this.cornerPaths[index].applyToPath(this.cornerTransforms[index], spec.path);
        if (spec.listener != null) {
            spec.listener.onCornerPathCreated(this.cornerPaths[index], this.cornerTransforms[index], index);
        }
    }

    private void appendEdgePath(BuildSpec spec, int index) {
        // The wraparound makes edge 3, the top edge, end at corner 0.
        int nextIndex = (index + 1) % 4;
        this.scratch[0] = this.cornerPaths[index].getEndX();
        this.scratch[1] = this.cornerPaths[index].getEndY();
        this.cornerTransforms[index].mapPoints(this.scratch);
        this.scratch2[0] = this.cornerPaths[nextIndex].getStartX();
        this.scratch2[1] = this.cornerPaths[nextIndex].getStartY();
        this.cornerTransforms[nextIndex].mapPoints(this.scratch2);
        // Edge length is the gap from this corner's end to the next corner's start, shortened by
        // 0.001 and floored at 0; a gap from (100, 20) to (100, 180) gives 159.999.
        float edgeLength = Math.max((float) Math.hypot(this.scratch[0] - this.scratch2[0], this.scratch[1] - this.scratch2[1]) - 0.001F, 0.0F);
        float center = getEdgeCenterDistance(spec.bounds, index);
        this.edgePath.reset(0.0F, 0.0F);
        EdgeTreatment edgeStyle = getEdgeStyle(index, spec.model);
        edgeStyle.getEdgePath(edgeLength, center, spec.interpolation, this.edgePath);
        this.edgePathScratch.reset();
        this.edgePath.applyToPath(this.edgeTransforms[index], this.edgePathScratch);
        if (this.edgeIntersectionCheckEnabled && (edgeStyle.forceIntersection() || pathOverlapsCorner(this.edgePathScratch, index) || pathOverlapsCorner(this.edgePathScratch, nextIndex))) {
            // Edges that reach outside the bounds or into a corner are drawn separately and merged later
            this.edgePathScratch.op(this.edgePathScratch, this.boundsPath, Path.Op.DIFFERENCE);
            // The edge's start is mapped to bounds coordinates so the overlap path begins a new
            // contour there.
            this.scratch[0] = this.edgePath.getStartX();
            this.scratch[1] = this.edgePath.getStartY();
            this.edgeTransforms[index].mapPoints(this.scratch);
            this.overlappedEdgePath.moveTo(this.scratch[0], this.scratch[1]);
            this.edgePath.applyToPath(this.edgeTransforms[index], this.overlappedEdgePath);
        } else {
            // Without overlap, the edge continues the main contour straight from the corner's end.
            this.edgePath.applyToPath(this.edgeTransforms[index], spec.path);
        }
        if (spec.listener != null) {
            // The listener receives the edge in its local frame together with the matrix that
            // places it.
            spec.listener.onEdgePathCreated(this.edgePath, this.edgeTransforms[index], index);
        }
    }

    /**
     * Intersects edge with the placed corner path and reports any non-empty intersection; the Path
     * passed as edge is left holding that intersection.
     */
    private boolean pathOverlapsCorner(Path edge, int index) {
        this.cornerPathScratch.reset();
        this.cornerPaths[index].applyToPath(this.cornerTransforms[index], this.cornerPathScratch);
        RectF bounds = new RectF();
        edge.computeBounds(bounds, true);
        this.cornerPathScratch.computeBounds(bounds, true);
        edge.op(this.cornerPathScratch, Path.Op.INTERSECT);
        edge.computeBounds(bounds, true);
        return !bounds.isEmpty() || bounds.width() > 1.0F && bounds.height() > 1.0F;
    }

    /**
     * Distance from the corner's end point to the middle of the bounds along the edge's own axis:
     * Y for the right and left edges, X for the bottom and top edges. With bounds 200 tall
     * starting at 0 and corner 0 ending at y 20, the result is |100 − 20| = 80.
     */
    private float getEdgeCenterDistance(RectF bounds, int index) {
        this.scratch[0] = this.cornerPaths[index].endX;
        this.scratch[1] = this.cornerPaths[index].endY;
        this.cornerTransforms[index].mapPoints(this.scratch);
        if (index != 1 && index != 3) {
            return Math.abs(bounds.centerY() - this.scratch[1]);
        }
        return Math.abs(bounds.centerX() - this.scratch[0]);
    }

    /**
     * Any index other than 1, 2 or 3 falls to the default, index 0's entry; the lookups below
     * follow the same rule.
     */
    private static CornerTreatment getCornerStyle(int index, ShapeAppearanceModel model) {
        switch (index) {
            case 1:
                return model.getBottomRightCorner();
            case 2:
                return model.getBottomLeftCorner();
            case 3:
                return model.getTopLeftCorner();
            default:
                return model.getTopRightCorner();
        }
    }

    private static CornerSize getCornerDimension(int index, ShapeAppearanceModel model) {
        switch (index) {
            case 1:
                return model.getBottomRightCornerSize();
            case 2:
                return model.getBottomLeftCornerSize();
            case 3:
                return model.getTopLeftCornerSize();
            default:
                return model.getTopRightCornerSize();
        }
    }

    private static EdgeTreatment getEdgeStyle(int index, ShapeAppearanceModel model) {
        switch (index) {
            case 1:
                return model.getBottomEdge();
            case 2:
                return model.getLeftEdge();
            case 3:
                return model.getTopEdge();
            default:
                return model.getRightEdge();
        }
    }

    private static void getCornerPoint(int index, RectF bounds, PointF point) {
        switch (index) {
            case 1:
                point.set(bounds.right, bounds.bottom);
                break;
            case 2:
                point.set(bounds.left, bounds.bottom);
                break;
            case 3:
                point.set(bounds.left, bounds.top);
                break;
            default:
                point.set(bounds.right, bounds.top);
                break;
        }
    }

    /**
     * Gives 90, 180, 270 and 360 degrees for indices 0 to 3; each corner and the edge that follows
     * it share one angle.
     */
    private static float getAngleOfEdge(int index) {
        return (index + 1) * 90;
    }

    static class Holder {
        static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
    }

    /**
     * Called once per corner and once per edge during buildPath, after that piece has been
     * appended or set aside for the union.
     */
    public interface OutlineListener {
        void onCornerPathCreated(ShapePath cornerPath, Matrix transform, int index);

        void onEdgePathCreated(ShapePath edgePath, Matrix transform, int index);
    }

    /**
     * Holds one buildPath call's arguments so the helper methods can share them.
     */
    static final class BuildSpec {
        public final OutlineListener listener;
        public final ShapeAppearanceModel model;
        public final float interpolation;
        public final RectF bounds;
        public final Path path;

        BuildSpec(ShapeAppearanceModel model, float interpolation, RectF bounds, OutlineListener listener, Path path) {
            this.listener = listener;
            this.model = model;
            this.interpolation = interpolation;
            this.bounds = bounds;
            this.path = path;
        }
    }
}
