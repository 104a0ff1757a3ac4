/*
 * Records a shape outline as line and arc segments while tracking the current point and heading
 * angle. It fills two lists: PathSegment objects that append geometry to an android Path through
 * applyTo, and Op objects that draw edge and corner shadows. Before each new op, a zero-radius
 * corner op is inserted when the heading turns, so shadow pieces join. buildSnapshot turns to the
 * end angle and freezes the ops with a transform. reset clears both lists and the position state.
 */
package o;

import com.google.android.material.shadow.ShadowRenderer;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class clearCompatExtraKeys {
    @Deprecated
    public float currentAngle;
    @Deprecated
    public float currentX;
    @Deprecated
    public float currentY;
    @Deprecated
    public float endAngle;
    private boolean dirty;
    /**
     * Shadow ops in draw order. It includes the corner arcs that rotateTo inserts, so it can hold
     * more entries than segments.
     */
    private final List<Op> ops;
    private final List<PathSegment> segments;
    @Deprecated
    public float startX;
    @Deprecated
    public float startY;

    public static abstract class PathSegment {
        /**
         * This scratch matrix is overwritten on every applyTo, so one segment instance must not be
         * applied from two threads at once.
         */
        protected final Matrix inverseMatrix = new Matrix();

        public abstract void applyTo(Matrix pathTransform, Path path);
    }

    static abstract class Op {
        /**
         * A shared identity matrix used by the three-argument draw, which must never be modified.
         */
        static final Matrix identityMatrix = new Matrix();

        public final void draw(ShadowRenderer shadowRenderer, int i, Canvas canvas) {
            draw(identityMatrix, shadowRenderer, i, canvas);
        }

        public abstract void draw(Matrix matrix, ShadowRenderer shadowRenderer, int i, Canvas canvas);
    }

    public clearCompatExtraKeys() {
        this.segments = new ArrayList();
        this.ops = new ArrayList();
        reset(0.0f, 0.0f);
    }

    public void reset(float f, float f2) {
        // Defaults to a heading of 270 degrees with zero sweep, so the end angle is also 270.
        reset(f, f2, 270.0f, 0.0f);
    }

    public void reset(float f, float f2, float f3, float f4) {
        setStartX(f);
        setStartY(f2);
        setCurrentX(f);
        setCurrentY(f2);
        setCurrentAngle(f3);
        // The end angle is start plus sweep, modulo 360. For example, start 180 with sweep 270
        // gives 90. Negative sums stay negative, because Java's % keeps the sign.
        setEndAngle((f3 + f4) % 360.0f);
        this.segments.clear();
        this.ops.clear();
        this.dirty = false;
    }

    public void addLine(float f, float f2) {
        LineSegment lineSegment = new LineSegment();
        lineSegment.x = f;
        lineSegment.y = f2;
        this.segments.add(lineSegment);
        // The op captures the current point as its start before currentX and currentY move to the
        // line end.
        LineOp lineOp = new LineOp(lineSegment, getCurrentX(), getCurrentY());
        // The entry and exit heading are both angle() plus 270, so a horizontal line gives a
        // heading of 270.
        addOp(lineOp, lineOp.angle() + 270.0f, lineOp.angle() + 270.0f);
        setCurrentX(f);
        setCurrentY(f2);
    }

    public void addArc(float f, float f2, float f3, float f4, float f5, float f6) {
        ArcSegment arcSegment = new ArcSegment(f, f2, f3, f4);
        arcSegment.setStartAngle(f5);
        arcSegment.setSweepAngle(f6);
        this.segments.add(arcSegment);
        ArcOp arcOp = new ArcOp(arcSegment);
        float f7 = f5 + f6;
        // A negative sweep shifts entry and exit headings by 180 degrees. For example, start 90
        // with sweep -90 ends at 0, giving headings 270 and 180.
        boolean z = f6 < 0.0f;
        addOp(arcOp, z ? (f5 + 180.0f) % 360.0f : f5, z ? (f7 + 180.0f) % 360.0f : f7);
        // The new point is the arc's end on its ellipse: the center plus the half-width or
        // half-height times cos or sin of the end angle. Each second setter reads the field the
        // first just set, so the order matters. For example, bounds 0,0,100,100 with end angle 90
        // give y = 50 + 50 = 100.
        setCurrentX((f3 + f) * 0.5f);
        setCurrentX(currentX + ((f3 - f) / 2.0f) * ((float) Math.cos(Math.toRadians(f7))));
        setCurrentY((f4 + f2) * 0.5f);
        setCurrentY(currentY + ((f4 - f2) / 2.0f) * ((float) Math.sin(Math.toRadians(f7))));
    }

    /**
     * Segments are appended in insertion order. Each one undoes and then reapplies the given shape
     * transform around its own append.
     */
    public void applyTo(Matrix matrix, Path path) {
        for (int i = 0; i < this.segments.size(); i++) {
            this.segments.get(i).applyTo(matrix, path);
        }
    }

    Op buildSnapshot(Matrix matrix) {
        // This adds the closing corner to ops before copying. Once the heading matches, or the
        // turn is skipped, later calls add nothing more. The copies keep the snapshot independent
        // of later adds and of changes to the caller's matrix.
        rotateTo(getEndAngle());
        return new Snapshot(new ArrayList(this.ops), new Matrix(matrix));
    }

    private void addOp(Op op, float f, float f2) {
        // The corner comes first, then the op, and then the heading jumps to the exit angle
        // without another corner.
        rotateTo(f);
        this.ops.add(op);
        setCurrentAngle(f2);
    }

    boolean isDirty() {
        return this.dirty;
    }

    // Adds a zero-radius arc turning from the current angle to the given one, unless the turn exceeds 180 degrees.
    private void rotateTo(float f) {
        if (getCurrentAngle() == f) {
            return;
        }
        // The clockwise turn is normalized into 0..360. For example, from 270 to 0 gives 90, which
        // gets a corner. From 0 to 270 gives 270, which is skipped and leaves the heading
        // unchanged.
        float currentAngle = ((f - getCurrentAngle()) + 360.0f) % 360.0f;
        if (currentAngle > 180.0f) {
            return;
        }
        // Zero-size bounds at the current point make this a point arc used only for shadows. It is
        // never added to segments.
        ArcSegment arcSegment = new ArcSegment(getCurrentX(), getCurrentY(), getCurrentX(), getCurrentY());
        arcSegment.setStartAngle(getCurrentAngle());
        arcSegment.setSweepAngle(currentAngle);
        this.ops.add(new ArcOp(arcSegment));
        setCurrentAngle(f);
    }

    float getStartX() {
        return this.startX;
    }

    float getStartY() {
        return this.startY;
    }

    float getCurrentX() {
        return this.currentX;
    }

    float getCurrentY() {
        return this.currentY;
    }

    private float getCurrentAngle() {
        return this.currentAngle;
    }

    private float getEndAngle() {
        return this.endAngle;
    }

    private void setStartX(float f) {
        this.startX = f;
    }

    private void setStartY(float f) {
        this.startY = f;
    }

    private void setCurrentX(float f) {
        this.currentX = f;
    }

    private void setCurrentY(float f) {
        this.currentY = f;
    }

    private void setCurrentAngle(float f) {
        this.currentAngle = f;
    }

    private void setEndAngle(float f) {
        this.endAngle = f;
    }

    public static class ArcSegment extends PathSegment {
        private static final RectF tmpRect = new RectF();
        @Deprecated
        public float bottom;
        @Deprecated
        public float left;
        @Deprecated
        public float right;
        @Deprecated
        public float sweepAngle;
        @Deprecated
        public float startAngle;
        @Deprecated
        public float top;

        public ArcSegment(float f, float f2, float f3, float f4) {
            setLeft(f);
            setTop(f2);
            setRight(f3);
            setBottom(f4);
        }

        @Override // o.clearCompatExtraKeys.PathSegment
        public void applyTo(Matrix matrix, Path path) {
            Matrix matrix2 = this.inverseMatrix;
            // The path is moved into untransformed space by the inverse, appended to, then moved
            // back. If the matrix is not invertible, invert returns false and leaves the scratch
            // matrix unchanged.
            matrix.invert(matrix2);
            path.transform(matrix2);
            // tmpRect is static and shared by all arcs, so concurrent applyTo calls on different
            // arcs would interfere.
            tmpRect.set(getLeft(), getTop(), getRight(), getBottom());
            // With forceMoveTo false, the arc's start is joined to the previous point by a line.
            path.arcTo(tmpRect, getStartAngle(), getSweepAngle(), false);
            path.transform(matrix);
        }

        private float getLeft() {
            return this.left;
        }

        private float getTop() {
            return this.top;
        }

        private float getRight() {
            return this.right;
        }

        private float getBottom() {
            return this.bottom;
        }

        private void setLeft(float f) {
            this.left = f;
        }

        private void setTop(float f) {
            this.top = f;
        }

        private void setRight(float f) {
            this.right = f;
        }

        private void setBottom(float f) {
            this.bottom = f;
        }

        private float getStartAngle() {
            return this.startAngle;
        }

        private float getSweepAngle() {
            return this.sweepAngle;
        }

        private void setStartAngle(float f) {
            this.startAngle = f;
        }

        private void setSweepAngle(float f) {
            this.sweepAngle = f;
        }
    }

    public static class LineSegment extends PathSegment {
        private float x;
        private float y;

        @Override // o.clearCompatExtraKeys.PathSegment
        public void applyTo(Matrix matrix, Path path) {
            Matrix matrix2 = this.inverseMatrix;
            matrix.invert(matrix2);
            path.transform(matrix2);
            // lineTo starts from the path's last point, which in this space is the previous
            // segment's end.
            path.lineTo(this.x, this.y);
            path.transform(matrix);
        }
    }

    static class ArcOp extends Op {
        private final ArcSegment arc;

        public ArcOp(ArcSegment arcSegment) {
            this.arc = arcSegment;
        }

        @Override // o.Op
        public void draw(Matrix matrix, ShadowRenderer shadowRenderer, int i, Canvas canvas) {
            float startAngle = this.arc.getStartAngle();
            float sweepAngle = this.arc.getSweepAngle();
            ArcSegment arcSegment = this.arc;
            // Allocates a fresh RectF per draw, and the corner shadow spans the arc's bounds over
            // its start and sweep.
            shadowRenderer.drawCornerShadow(canvas, matrix, new RectF(arcSegment.getLeft(), this.arc.getTop(), this.arc.getRight(), this.arc.getBottom()), i, startAngle, sweepAngle);
        }
    }

    static class LineOp extends Op {
        private final LineSegment segment;
        private final float startX;
        private final float startY;

        public LineOp(LineSegment lineSegment, float f, float f2) {
            this.segment = lineSegment;
            this.startX = f;
            this.startY = f2;
        }

        @Override // o.Op
        public void draw(Matrix matrix, ShadowRenderer shadowRenderer, int i, Canvas canvas) {
            float y = this.segment.y;
            float f = this.startY;
            float x = this.segment.x;
            float f2 = this.startX;
            // The edge is modeled as a zero-height rect whose length hypot gives, for example 5
            // for a line from 0,0 to 3,4.
            RectF rectF = new RectF(0.0f, 0.0f, (float) Math.hypot(y - f, x - f2), 0.0f);
            Matrix matrix2 = new Matrix(matrix);
            matrix2.preTranslate(this.startX, this.startY);
            // Because these are pre-operations, points are rotated first, then moved to the start
            // point, then mapped by the incoming matrix.
            matrix2.preRotate(angle());
            shadowRenderer.drawEdgeShadow(canvas, matrix2, rectF, i);
        }

        float angle() {
            // Degrees from the atan of the slope, in -90..90. A zero dx gives ±90 through float
            // infinity, and a zero-length line gives NaN.
            return (float) Math.toDegrees(Math.atan((this.segment.y - this.startY) / (this.segment.x - this.startX)));
        }
    }
}
