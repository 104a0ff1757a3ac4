package o;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.Iterator;
import java.util.List;

/**
 * Replays the captured ops, always with the transform captured when the snapshot was taken.
 */
class Snapshot extends o.Op {
    final List ops;
    final Matrix transform;

    Snapshot(List list, Matrix matrix) {
        this.ops = list;
        this.transform = matrix;
    }

    @Override // o.Op
    public void draw(Matrix matrix, getChoices shadowRenderer, int i, Canvas canvas) {
        Iterator it = this.ops.iterator();
        while (it.hasNext()) {
            ((o.Op) it.next()).draw(this.transform, shadowRenderer, i, canvas);
        }
    }
}
