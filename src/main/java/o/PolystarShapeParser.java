/*
 * Reads one polystar shape object from Lottie JSON and builds a PolystarShape from it. parse
 * visits each key of the current object, matches it by position against a fixed name table, and
 * hands animated values to Lottie's value parsers along with the shared composition. parse neither
 * begins nor ends the object, so the caller must position the reader inside it.
 */
package o;

import com.airbnb.lottie.LottieComposition;
import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class PolystarShapeParser {
    /**
     * Order matters: a key's position here is its case number in the switch, so "nm" is 0 and "d"
     * is 10.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd", "d");

    PolystarShapeParser() {
    }

    static PolystarShape parse(JsonReader jsonReader, LottieComposition composition, int defaultDirection) throws IOException {
        String name = null;
        // A direction of 3 means reversed; a "d" key, when present, reapplies the same test and
        // overrides this default.
        boolean reversed = defaultDirection == 3;
        PolystarShape.Type type = null;
        AnimatableFloatValue points = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;
        boolean hidden = false;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(NAMES)) {
                case 0:
                    name = jsonReader.nextString();
                    break;
                case 1:
                    type = PolystarShape.Type.forValue(jsonReader.nextInt());
                    break;
                case 2:
                    points = AnimatableValueParser.parseFloat(jsonReader, composition, false);
                    break;
                case 3:
                    position = PointValueParser.parse(jsonReader, composition);
                    break;
                case 4:
                    rotation = AnimatableValueParser.parseFloat(jsonReader, composition, false);
                    break;
                case 5:
                    // Both radii use the parseFloat overload without the boolean flag, unlike the
                    // other float fields, which pass false.
                    outerRadius = AnimatableValueParser.parseFloat(jsonReader, composition);
                    break;
                case 6:
                    outerRoundedness = AnimatableValueParser.parseFloat(jsonReader, composition, false);
                    break;
                case 7:
                    innerRadius = AnimatableValueParser.parseFloat(jsonReader, composition);
                    break;
                case 8:
                    innerRoundedness = AnimatableValueParser.parseFloat(jsonReader, composition, false);
                    break;
                case 9:
                    hidden = jsonReader.nextBoolean();
                    break;
                case 10:
                    reversed = jsonReader.nextInt() == 3;
                    break;
                default:
                    // Both the name and its value must be skipped, or the reader stays mid-pair
                    // and the next selectName misreads.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }
        // Keys that never appeared leave their fields null, hidden false and reversed at the
        // default-direction result.
        return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness, outerRoundedness, hidden, reversed);
    }
}
