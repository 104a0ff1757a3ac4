/*
 * Builds an android.graphics.Matrix that places a video inside a view for a given ScalableType,
 * using the two sizes passed to the constructor. getMatrix maps each type to one of four
 * strategies: native size (video/view ratio on each axis), fit inside keeping the aspect ratio,
 * crop to cover keeping the aspect ratio, or native size unless the video is too big. Each
 * strategy ends in scaleWithPivot, which turns a PivotPoint into view coordinates and scales about
 * that point. Scales are relative to the view size: 1 on both axes leaves content at the view's
 * full size.
 */
package o;

import android.graphics.Matrix;

import com.yqritc.scalablevideoview.PivotPoint;
import com.yqritc.scalablevideoview.ScalableType;

public class ScaleMatrixCalculator {
  /**
   * Both sizes are fixed at construction, so a new calculator is needed when either size changes.
   */
  private Dimensions viewSize;
  private Dimensions videoSize;

  public ScaleMatrixCalculator(Dimensions viewSize, Dimensions videoSize) {
    this.viewSize = viewSize;
    this.videoSize = videoSize;
  }

  public Matrix getMatrix(ScalableType scalableType) {
    Matrix matrix = null;
    // A null type throws NullPointerException at the switch, and a type with no case here returns
    // null. NONE and LEFT_TOP give the same matrix: video/view scaling pinned to the top-left
    // corner.
    switch (scalableType) {
      case NONE:
        matrix = fitImageMatrix();
        break;
      case FIT_XY:
        matrix = identityMatrix();
        break;
      case FIT_CENTER:
        matrix = fitCenterMatrix();
        break;
      case FIT_START:
        matrix = fitStartMatrix();
        break;
      case FIT_END:
        matrix = fitEndMatrix();
        break;
      case LEFT_TOP:
        matrix = pivotFitXY(PivotPoint.LEFT_TOP);
        break;
      case LEFT_CENTER:
        matrix = pivotFitXY(PivotPoint.LEFT_CENTER);
        break;
      case LEFT_BOTTOM:
        matrix = pivotFitXY(PivotPoint.LEFT_BOTTOM);
        break;
      case CENTER_TOP:
        matrix = pivotFitXY(PivotPoint.CENTER_TOP);
        break;
      case CENTER:
        matrix = pivotFitXY(PivotPoint.CENTER);
        break;
      case CENTER_BOTTOM:
        matrix = pivotFitXY(PivotPoint.CENTER_BOTTOM);
        break;
      case RIGHT_TOP:
        matrix = pivotFitXY(PivotPoint.RIGHT_TOP);
        break;
      case RIGHT_CENTER:
        matrix = pivotFitXY(PivotPoint.RIGHT_CENTER);
        break;
      case RIGHT_BOTTOM:
        matrix = pivotFitXY(PivotPoint.RIGHT_BOTTOM);
        break;
      case LEFT_TOP_CROP:
        matrix = cropMatrix(PivotPoint.LEFT_TOP);
        break;
      case LEFT_CENTER_CROP:
        matrix = cropMatrix(PivotPoint.LEFT_CENTER);
        break;
      case LEFT_BOTTOM_CROP:
        matrix = cropMatrix(PivotPoint.LEFT_BOTTOM);
        break;
      case CENTER_TOP_CROP:
        matrix = cropMatrix(PivotPoint.CENTER_TOP);
        break;
      case CENTER_CROP:
        matrix = cropMatrix(PivotPoint.CENTER);
        break;
      case CENTER_BOTTOM_CROP:
        matrix = cropMatrix(PivotPoint.CENTER_BOTTOM);
        break;
      case RIGHT_TOP_CROP:
        matrix = cropMatrix(PivotPoint.RIGHT_TOP);
        break;
      case RIGHT_CENTER_CROP:
        matrix = cropMatrix(PivotPoint.RIGHT_CENTER);
        break;
      case RIGHT_BOTTOM_CROP:
        matrix = cropMatrix(PivotPoint.RIGHT_BOTTOM);
        break;
      case START_INSIDE:
        matrix = startInsideMatrix();
        break;
      case CENTER_INSIDE:
        matrix = centerInsideMatrix();
        break;
      case END_INSIDE:
        matrix = endInsideMatrix();
        break;
    }

    return matrix;
  }

  private static Matrix scaleMatrix(float scaleX, float scaleY, float pivotX, float pivotY) {
    Matrix matrix = new Matrix();
    // setScale scales about (pivotX, pivotY), so that point of the view stays fixed while the
    // content grows or shrinks around it.
    matrix.setScale(scaleX, scaleY, pivotX, pivotY);
    return matrix;
  }

  private Matrix scaleWithPivot(float scaleX, float scaleY, PivotPoint pivotPoint) {
    Matrix matrix = null;
    // Pivot coordinates are in view pixels: left and top are 0, centre is half the size, and right
    // and bottom are the full width or height.
    switch (pivotPoint) {
      case LEFT_TOP:
        matrix = scaleMatrix(scaleX, scaleY, 0, 0);
        break;
      case LEFT_CENTER:
        matrix = scaleMatrix(scaleX, scaleY, 0, viewSize.getHeight() / 2f);
        break;
      case LEFT_BOTTOM:
        matrix = scaleMatrix(scaleX, scaleY, 0, viewSize.getHeight());
        break;
      case CENTER_TOP:
        matrix = scaleMatrix(scaleX, scaleY, viewSize.getWidth() / 2f, 0);
        break;
      case CENTER:
        matrix = scaleMatrix(scaleX, scaleY, viewSize.getWidth() / 2f, viewSize.getHeight() / 2f);
        break;
      case CENTER_BOTTOM:
        matrix = scaleMatrix(scaleX, scaleY, viewSize.getWidth() / 2f, viewSize.getHeight());
        break;
      case RIGHT_TOP:
        matrix = scaleMatrix(scaleX, scaleY, viewSize.getWidth(), 0);
        break;
      case RIGHT_CENTER:
        matrix = scaleMatrix(scaleX, scaleY, viewSize.getWidth(), viewSize.getHeight() / 2f);
        break;
      case RIGHT_BOTTOM:
        matrix = scaleMatrix(scaleX, scaleY, viewSize.getWidth(), viewSize.getHeight());
        break;
      // Any PivotPoint not listed throws instead of returning a null matrix.
      default:
        throw new IllegalArgumentException("Illegal PivotPoint");
    }

    return matrix;
  }

  private Matrix fitImageMatrix() {
    // Casting before dividing keeps the fraction, and a zero view dimension gives Infinity or NaN
    // rather than an exception.
    float scaleX = (float) videoSize.getWidth() / viewSize.getWidth();
    float scaleY = (float) videoSize.getHeight() / viewSize.getHeight();
    return scaleWithPivot(scaleX, scaleY, PivotPoint.LEFT_TOP);
  }

  private Matrix insideMatrix(PivotPoint pivotPoint) {
    float adjustedWidth = (float) viewSize.getWidth() / (float) videoSize.getWidth();
    float adjustedHeight = (float) viewSize.getHeight() / (float) videoSize.getHeight();
    // min picks the axis that reaches the view edge first, so the whole video stays visible at its
    // aspect ratio. Dividing by each axis's ratio turns that single scale back into view-relative
    // scales. Example: view 1080x1920 and video 1920x1080 give ratios 0.5625 and about 1.778, so
    // the scale is 0.5625, scaleX is 1 and scaleY is about 0.316, which is 1080x607.5.
    float scale = Math.min(adjustedWidth, adjustedHeight);

    float scaleX = scale / adjustedWidth;
    float scaleY = scale / adjustedHeight;
    return scaleWithPivot(scaleX, scaleY, pivotPoint);
  }

  private Matrix identityMatrix() {
    // Scale 1 on both axes leaves content at the view's full size, stretched if the aspect ratios
    // differ.
    return scaleWithPivot(1, 1, PivotPoint.LEFT_TOP);
  }

  private Matrix fitStartMatrix() {
    return insideMatrix(PivotPoint.LEFT_TOP);
  }

  private Matrix fitCenterMatrix() {
    return insideMatrix(PivotPoint.CENTER);
  }

  private Matrix fitEndMatrix() {
    return insideMatrix(PivotPoint.RIGHT_BOTTOM);
  }

  private Matrix pivotFitXY(PivotPoint pivotPoint) {
    // A video/view ratio on each axis gives the video its own pixel size, anchored at the pivot; a
    // video larger than the view overflows it.
    float scaleX = (float) videoSize.getWidth() / viewSize.getWidth();
    float scaleY = (float) videoSize.getHeight() / viewSize.getHeight();
    return scaleWithPivot(scaleX, scaleY, pivotPoint);
  }

  private Matrix cropMatrix(PivotPoint pivotPoint) {
    float adjustedWidth = (float) viewSize.getWidth() / (float) videoSize.getWidth();
    float adjustedHeight = (float) viewSize.getHeight() / (float) videoSize.getHeight();
    // max makes the video cover the whole view and cuts off the overflow on the other axis. With
    // the 1080x1920 view and 1920x1080 video, the scale is about 1.778, scaleX about 3.16 and
    // scaleY 1, so the width becomes about 3413 px and the pivot decides which part stays visible.
    float scale = Math.max(adjustedWidth, adjustedHeight);

    float scaleX = scale / adjustedWidth;
    float scaleY = scale / adjustedHeight;
    return scaleWithPivot(scaleX, scaleY, pivotPoint);
  }

  private Matrix startInsideMatrix() {
    // A video no larger than the view on both axes (equal counts as fitting) is shown at native
    // size. Otherwise it is shrunk to fit like FIT_START, so it is never enlarged.
    if (videoSize.getWidth() <= viewSize.getWidth()
      && videoSize.getHeight() <= viewSize.getHeight()) {
      return pivotFitXY(PivotPoint.LEFT_TOP);
    } else {
      return fitStartMatrix();
    }
  }

  private Matrix centerInsideMatrix() {
    // Same rule as startInsideMatrix, centred in the view.
    if (videoSize.getWidth() <= viewSize.getWidth()
      && videoSize.getHeight() <= viewSize.getHeight()) {
      return pivotFitXY(PivotPoint.CENTER);
    } else {
      return fitCenterMatrix();
    }
  }

  private Matrix endInsideMatrix() {
    // Same rule again, pinned to the bottom-right corner.
    if (videoSize.getWidth() <= viewSize.getWidth()
      && videoSize.getHeight() <= viewSize.getHeight()) {
      return pivotFitXY(PivotPoint.RIGHT_BOTTOM);
    } else {
      return fitEndMatrix();
    }
  }
}
