/*
 * Reads one JSON object describing a Lottie circle shape, field by field, and builds a CircleShape
 * from its name, position, size, direction and hidden flag.
 */
package o;

import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.LottieComposition;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeDataParser {
  /**
   * The order sets the indices selectName returns, 0 to 4; any other key gives a value outside
   * that range, and the loop skips that key and its value.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");
  
  static CircleShape parse(JsonReader reader, LottieComposition composition, int direction) throws IOException {
    boolean reversed;
    // Direction 3 means reversed; a later d key overrides this default by the same rule, e.g. d of
    // 3 gives true and d of 1 gives false.
    if (direction == 3) {
      reversed = true;
    } else {
      reversed = false;
    } 
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatablePointValue size = null;
    boolean hidden = false;
    while (reader.hasNext()) {
      int index = reader.selectName(NAMES);
      if (index != 0) {
        if (index != 1) {
          if (index != 2) {
            if (index != 3) {
              if (index != 4) {
                reader.skipName();
                reader.skipValue();
              } else {
                reversed = reader.nextInt() == 3;
              } 
            } else {
              hidden = reader.nextBoolean();
            } 
          } else {
            size = AnimatableValueParser.parsePoint(reader, composition);
          } 
        } else {
          position = AnimatablePathValueParser.parseSplitPath(reader, composition);
        } 
      } else {
        name = reader.nextString();
      } 
    } 
    // Keys missing from the JSON leave name, position and size null and hidden false.
    return new CircleShape(name, position, size, reversed, hidden);
  }
}
