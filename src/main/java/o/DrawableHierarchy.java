/*
 * Builds and drives a layered image drawable: a FadeDrawable stack of background, placeholder,
 * actual image, progress bar, retry and failure layers, plus overlays, possibly wrapped for
 * rounding and held in a RootDrawable that callers draw. The constructor builds every layer from a
 * GenericDraweeHierarchyBuilder and resets to showing the placeholder. setImage, setProgress,
 * showFailureImage and showRetryImage then change which layers fade in, each inside a batch so its
 * changes land together. The actual-image layer wraps a PlaceholderHolder whose child setImage and
 * reset swap. The current rounding params apply to each drawable added later through setImage or
 * the layer setters.
 */
package o;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.generic.WrappingUtils;
import com.facebook.imagepipeline.systrace.FrescoSystrace;

import com.facebook.drawee.drawable.DrawableParent;
import com.facebook.drawee.drawable.FadeDrawable;
import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.drawee.generic.RootDrawable;
import com.facebook.drawee.drawable.ScaleTypeDrawable;
import com.facebook.drawee.drawable.ScalingUtils.ScaleType;

public class DrawableHierarchy implements HierarchyCallbacks {

  /**
   * Empty drawable put into the actual-image slot whenever no image is set.
   */
  private final Drawable transparentPlaceholder = new ColorDrawable(Color.TRANSPARENT);
  private final Resources resources;

  private final RootDrawable rootHolder;

  /**
   * Child holder inside layer 2; setImage swaps the loaded image into it and reset puts the
   * transparent drawable back.
   */
  private final PlaceholderHolder placeholderHolder;

  private final FadeDrawable layers;

  /**
   * Not final: setRoundingParams replaces it, and createLayer, setImage and setLayerDrawable read
   * the current value.
   */
  private RoundingParams roundingParams;
  
  DrawableHierarchy(GenericDraweeHierarchyBuilder hierarchyBuilder) {
    if (FrescoSystrace.isTracing()) {
      FrescoSystrace.beginSection("GenericDraweeHierarchy()");
    }
    this.resources = hierarchyBuilder.getResources();
    roundingParams = hierarchyBuilder.getRoundingParams();

    // Must exist before layers[2] is built, because createActualLayer wraps this holder.
    placeholderHolder = new PlaceholderHolder(transparentPlaceholder);
    /* create the drawable hierarchy */
    int numOverlays = hierarchyBuilder.getOverlays() != null ? hierarchyBuilder.getOverlays().size() : 1;
    if (numOverlays == 0) {
      numOverlays = 1; // keep at least one overlay slot
    }
    if (hierarchyBuilder.getPressedStateOverlay() != null) {
      numOverlays++;
    }
    // six fixed layers come before the overlays
    int numLayers = numOverlays + 6;

    // layers: 0 background, 1 placeholder, 2 actual image, 3 progress bar, 4 retry, 5 failure
    Drawable[] layers = new Drawable[numLayers];
    layers[0] =
      createLayer(hierarchyBuilder.getBackground(), null);
    layers[1] =
      createLayer(hierarchyBuilder.getPlaceholderImage(), hierarchyBuilder.getPlaceholderImageScaleType());
    layers[2] =
      createActualLayer(
          placeholderHolder,
          hierarchyBuilder.getActualImageScaleType(),
          hierarchyBuilder.getActualImageFocusPoint(),
          hierarchyBuilder.getActualImageColorFilter());
    layers[3] =
      createLayer(hierarchyBuilder.getProgressBarImage(), hierarchyBuilder.getProgressBarImageScaleType());
    layers[4] =
      createLayer(hierarchyBuilder.getRetryImage(), hierarchyBuilder.getRetryImageScaleType());
    layers[5] =
      createLayer(hierarchyBuilder.getFailureImage(), hierarchyBuilder.getFailureImageScaleType());

    // Example: two overlays plus a pressed-state overlay give numOverlays 3 and 9 layers, with the
    // overlays at 6 and 7 and the pressed overlay at 8. With no overlay list, index starts at 1,
    // so a pressed overlay goes to 7 and slot 6 stays empty.
    if (numOverlays > 0) {
      int index = 1;
      if (hierarchyBuilder.getOverlays() != null) {
        index = 0;
        for (Drawable overlay : hierarchyBuilder.getOverlays()) {
          layers[6 + index++] = createLayer(overlay, null);
        }
      }
      if (hierarchyBuilder.getPressedStateOverlay() != null) {
        layers[6 + index] = createLayer(hierarchyBuilder.getPressedStateOverlay(), null);
      }
    }

    this.layers = new FadeDrawable(layers, false, 2);
    // The builder's layer callback is attached here; setLayerCallback can replace it later.
    this.layers.setCallback(hierarchyBuilder.getLayerCallback());
    // The possibly wrapped stack, not the bare FadeDrawable, becomes the root's child, so
    // getTopLevelDrawable returns the stack with any overlay-color rounding applied.
    Drawable drawable = WrappingUtils.maybeWrapWithRoundedOverlayColor(this.layers, roundingParams);
    rootHolder = new RootDrawable(drawable);
    rootHolder.mutate();

    resetLayers(); // prepare for initial state
    if (FrescoSystrace.isTracing()) {
      FrescoSystrace.endSection();
    }
  }

  /**
   * Unlike createLayer, this applies no leaf rounding, because setImage rounds each image before
   * putting it into the holder; it also passes the focus point on to the scale wrapper.
   */
  private static Drawable createActualLayer(
      Drawable drawable,
      ScaleType scaleType,
      PointF focusPoint,
      ColorFilter colorFilter) {
    drawable.setColorFilter(colorFilter);
    return WrappingUtils.maybeWrapWithScaleType(drawable, scaleType, focusPoint);
  }

  private Drawable createLayer(Drawable underlyingDrawable, ScaleType scaleType) {
    // Rounding is applied before scale wrapping, so any scale node wraps the rounded drawable;
    // getLayerNode relies on this order when it unwraps.
    Drawable drawable = WrappingUtils.maybeApplyLeafRounding(underlyingDrawable, roundingParams, resources);
    return WrappingUtils.maybeWrapWithScaleType(drawable, scaleType);
  }

  ///////////////////////////////////////////////
  // Hierarchy modification
  ///////////////////////////////////////////////

  private void resetPlaceholder() {
    placeholderHolder.setDrawable(transparentPlaceholder);
  }

  private void resetLayers() {
    if (layers != null) {
      // Result: background and overlays visible, placeholder shown, layers 2 to 5 hidden, with the
      // transition finished at once so the state appears without a fade.
      layers.beginBatchMode();
      layers.fadeInAllLayers();
      hideLayers();
      showLayer(1);
      layers.finishTransitionImmediately();
      layers.endBatchMode();
    }
  }

  private void hideLayers() {
    // Layer 0 and the overlays are never hidden here, so they stay visible through every state
    // change.
    hideLayer(1);
    hideLayer(2);
    hideLayer(3);
    hideLayer(4);
    hideLayer(5);
  }

  private void showLayer(int index) {
    // Negative indices are ignored.
    if (index >= 0) {
      layers.fadeInLayer(index);
    }
  }

  private void hideLayer(int index) {
    if (index >= 0) {
      layers.fadeOutLayer(index);
    }
  }

  private void updateProgress(float progress) {
    final Drawable progressBarImage = layers.getDrawable(3);
    // Nothing happens when there is no progress drawable.
    if (progressBarImage == null) {
      return;
    }
    // Drawable levels run from 0 to 10000: progress 0.5 gives level 5000 and keeps the bar shown
    // and animating, while 0.999 or more counts as done and stops and hides it. The level is set
    // in both cases.
    if (progress >= 0.999f) { // no progress bar
      if (progressBarImage instanceof Animatable) {
        ((Animatable) progressBarImage).stop();
      }
      hideLayer(3);
    } else { // progress bar must be displayed
      if (progressBarImage instanceof Animatable) {
        ((Animatable) progressBarImage).start();
      }
      showLayer(3);
    }
    progressBarImage.setLevel(Math.round(progress * 10000));
  }

  ///////////////////////////////////////////////
  // Callbacks
  ///////////////////////////////////////////////
  @Override
  public Drawable getTopLevelDrawable() {
    return rootHolder;
  }

  @Override
  public void reset() {
    resetPlaceholder();
    resetLayers();
  }

  @Override
  public void setImage(Drawable drawable, float progress, boolean immediate) {
    // Rounded and mutated before insertion, so changes made here do not alter other users of a
    // drawable that shares its constant state.
    drawable = WrappingUtils.maybeApplyLeafRounding(drawable, roundingParams, resources);
    drawable.mutate();
    placeholderHolder.setDrawable(drawable);
    layers.beginBatchMode();
    // Only layer 2 is shown, then updateProgress decides about layer 3; without immediate, the
    // switch fades in.
    hideLayers();
    showLayer(2);
    updateProgress(progress);
    if (immediate) {
      layers.finishTransitionImmediately();
    }
    layers.endBatchMode();
  }

  @Override
  public void setProgress(float progress, boolean immediate) {
    final Drawable progressBarImage = layers.getDrawable(3);
    // Returns before opening a batch when there is no progress drawable.
    if (progressBarImage == null) {
      return;
    }
    layers.beginBatchMode();
    updateProgress(progress);
    if (immediate) {
      layers.finishTransitionImmediately();
    }
    layers.endBatchMode();
  }

  @Override
  public void showFailureImage() {
    layers.beginBatchMode();
    hideLayers();
    // Falls back to the placeholder layer when no failure drawable was configured.
    if (layers.getDrawable(5) != null) {
      showLayer(5);
    } else {
      showLayer(1);
    }
    layers.endBatchMode();
  }

  @Override
  public void showRetryImage() {
    layers.beginBatchMode();
    hideLayers();
    // Falls back to the placeholder layer when no retry drawable was configured.
    if (layers.getDrawable(4) != null) {
      showLayer(4);
    } else {
      showLayer(1);
    }
    layers.endBatchMode();
  }

  @Override
  public void setTopLevelDrawable(Drawable newDrawable) {
    // Replaces what the root draws; the layer stack itself is left as it was.
    rootHolder.setDrawable(newDrawable);
  }

  @Override
  public Rect getBounds() {
    return this.rootHolder.getBounds();
  }

  ///////////////////////////////////////////////
  // Accessing the hierarchy
  ///////////////////////////////////////////////

  /**
   * Returns the node of the given layer, unwrapping a parent drawable and then a scale node
   * when present.
   */
  private DrawableParent getLayerNode(int index) {
    // Unwraps in this order: a DrawableParent first, then a ScaleTypeDrawable inside it, at most one of
    // each.
    DrawableParent node = layers.getDrawableParentForIndex(index);
    if (node.getDrawable() instanceof ForwardingDrawable) {
      node = (ForwardingDrawable) node.getDrawable();
    }
    if (node.getDrawable() instanceof ScaleTypeDrawable) {
      node = (ScaleTypeDrawable) node.getDrawable();
    }
    return node;
  }

  /**
   * Sets a new drawable at the given index. A null drawable clears the layer; any other drawable
   * is rounded and put into the layer's node.
   */
  private void setLayerDrawable(int index, Drawable newDrawable) {
    // Null clears the whole layer slot; a non-null drawable goes into the unwrapped node, so any
    // existing scale wrapper stays in place.
    if (newDrawable == null) {
      layers.setDrawable(index, null);
    } else {
      newDrawable = WrappingUtils.maybeApplyLeafRounding(newDrawable, roundingParams, resources);
      DrawableParent node = getLayerNode(index);
      node.setDrawable(newDrawable);
    }
  }

  /**
   * If the layer is a scale node, returns the layer itself;
   * if not, wraps the layer with a ScaleTypeDrawable and returns it.
   */
  private ScaleTypeDrawable getScaleNode(int index) {
    DrawableParent node = getLayerNode(index);
    if (node instanceof ScaleTypeDrawable) {
      return (ScaleTypeDrawable) node;
    }
    // The new wrapper starts as FIT_CENTER; callers then set the wanted type, and the layer keeps
    // the wrapper afterwards.
    return WrappingUtils.wrapChildWithScaleType(node, ScaleType.FIT_CENTER);
  }

  private boolean isScaleNode(int index) {
    return getLayerNode(index) instanceof ScaleTypeDrawable;
  }

  public void setVisibleLayer(int index) {
    layers.setVisibleLayer(index);
  }

  public void setActualImageScaleType(ScaleType scaleType) {
    getScaleNode(2).setScaleType(scaleType);
  }

  public ScaleType getActualImageScaleType() {
    // Checking first keeps this getter from adding a scale wrapper to the layer.
    if (!isScaleNode(2)) {
      return null;
    }
    return getScaleNode(2).getScaleType();
  }

  public PointF getActualImageFocusPoint() {
    if (!isScaleNode(2)) {
      return null;
    }
    return getScaleNode(2).getFocusPoint();
  }

  public void setPlaceholderImage(Drawable drawable) {
    setLayerDrawable(1, drawable);
  }

  public void setPlaceholderImage(Drawable drawable, ScaleType scaleType) {
    setLayerDrawable(1, drawable);
    // Runs after setLayerDrawable so a newly set drawable ends up under the scale node.
    getScaleNode(1).setScaleType(scaleType);
  }

  public void setProgressBarImage(Drawable drawable) {
    setLayerDrawable(3, drawable);
  }

  public void setBackgroundDrawable(Drawable d) {
    setLayerDrawable(0, d);
  }

  public void setOverlayDrawable(int index, Drawable drawable) {
    // Overlay index 0 maps to layer 6; with 8 layers, only indices 0 and 1 pass.
    Preconditions.checkArgument(
        index >= 0 && index + 6 < layers.getNumberOfLayers(),
        "The given index does not correspond to an overlay image."
    );
    setLayerDrawable(index + 6, drawable);
  }

  public void setOverlayDrawable(Drawable drawable) {
    setOverlayDrawable(0, drawable);
  }

  public void setRoundingParams(RoundingParams roundingParams) {
    this.roundingParams = roundingParams;
    // The root-level overlay-color wrapper is updated first, then the leaf rounding of every
    // layer, background and overlays included.
    WrappingUtils.updateOverlayColorRounding(rootHolder, this.roundingParams);
    for (int i = 0; i < layers.getNumberOfLayers(); i++) {
      DrawableParent node = getLayerNode(i);
      WrappingUtils.updateLeafRounding(node, this.roundingParams, this.resources);
    }
  }

  public RoundingParams getRoundingParams() {
    return roundingParams;
  }

  public void setLayerCallback(LayerStack.Callback callback) {
    layers.setCallback(callback);
  }
}
