/*
 * A composite shadow operation that replays a captured list of operations. Each one is drawn with
 * the transform stored at capture time, not the matrix passed to draw.
 */
package o;

import com.google.android.material.shadow.ShadowRenderer;
import com.google.android.material.shape.ShapePath;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.Iterator;
import java.util.List;

class Snapshot extends ShapePath.ShadowCompatOperation {
    final List ops;
    final Matrix transform;

    Snapshot(List list, Matrix matrix) {
        this.ops = list;
        this.transform = matrix;
    }

    @Override // ShapePath.ShadowCompatOperation
    public void draw(Matrix matrix, ShadowRenderer shadowRenderer, int i, Canvas canvas) {
        // Every list element must be a ShadowCompatOperation, or the cast throws
        // ClassCastException.
        Iterator it = this.ops.iterator();
        while (it.hasNext()) {
            ((ShapePath.ShadowCompatOperation) it.next()).draw(this.transform, shadowRenderer, i, canvas);
        }
    }
}
