/*
 * Callback interface that receives a Matrix through onMatrix and a RectF through onRectF.
 */
package o;

import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixListener {
    void onMatrix(Matrix matrix);

    void onRectF(RectF rectF);
}
