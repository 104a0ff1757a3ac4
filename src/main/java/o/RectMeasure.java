/*
 * Single-method callback that computes one float from a rectangle.
 */
package o;

import android.graphics.RectF;

public interface RectMeasure {
  float measure(RectF rect);
}
