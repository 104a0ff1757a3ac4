/*
 * Content that takes a shape's data and returns a modified ShapeData.
 */
package o;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ShapeData;

public interface ShapeModifier extends Content {
   ShapeData modifyShape(ShapeData shape);
}
