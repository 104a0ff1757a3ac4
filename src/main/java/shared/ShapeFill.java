/*
 * Immutable description of a shape fill for a Lottie animation: a name, an enabled flag, a path
 * fill type, animatable color and opacity, and a hidden flag. toContent builds a FillContent for
 * the given drawable and layer and passes this model to it, so the content draws from these
 * values.
 */
package shared;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.animation.content.FillContent;
import com.airbnb.lottie.LottieComposition;
import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

public class ShapeFill implements ContentModel {
  private final String name;
  /**
   * Has no getter; among the members shown, only toString reads it.
   */
  private final boolean fillEnabled;

  private final Path.FillType fillType;
  private final AnimatableColorValue color;
  private final AnimatableIntegerValue opacity;
  private final boolean hidden;

  /**
   * Stores each argument as given, with no null checks; color and opacity stay animatable values
   * rather than resolved numbers.
   */
  public ShapeFill(
      String name,
      boolean fillEnabled,
      Path.FillType fillType,
      AnimatableColorValue color,
      AnimatableIntegerValue opacity,
      boolean hidden
      ) {
    this.name = name;
    this.fillEnabled = fillEnabled;
    this.fillType = fillType;
    this.color = color;
    this.opacity = opacity;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  public AnimatableColorValue getColor() {
    return color;
  }

  public AnimatableIntegerValue getOpacity() {
    return opacity;
  }

  public Path.FillType getFillType() {
    return fillType;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public Content toContent(
      LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
    return new FillContent(drawable, layer, this);
  }

  @Override
  public String toString() {
    return "ShapeFill{" +
        "color=, fillEnabled=" + fillEnabled +
        '}';
  }
}
