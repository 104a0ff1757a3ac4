/*
 * Reads a Lottie gradient-fill shape from JSON into a GradientFill. parse walks the keys of the
 * current object, picks each one by its index in NAMES, and fills locals that start as null or as
 * defaults. Unknown keys are skipped. After the loop it substitutes an opacity of 100 when none
 * was read, then builds the GradientFill from whatever was found, so absent keys stay null.
 */
package o;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.Collections;

class GradientFillReader {
    /**
     * Indexes 0 to 7 of this table are the switch cases in parse: name, gradient colors, opacity,
     * gradient type, start point, end point, fill rule and hidden.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "r", "hd");
    /**
     * Keys inside the "g" object: "p" is the number of color stops and "k" is the animated color
     * data.
     */
    private static final JsonReader.Options PK_NAMES = JsonReader.Options.of("p", "k");

    GradientFillReader() {
    }

    /**
     * The caller must already have opened the shape object. The loop stops at its end without
     * consuming the closing brace.
     */
    static GradientFill parse(JsonReader jsonReader, LottieComposition composition) throws IOException {
        AnimatableIntegerValue opacityValue;
        GradientType gradientType = null;
        String name = null;
        AnimatablePointValue startPoint = null;
        AnimatablePointValue endPoint = null;
        AnimatableGradientColorValue color = null;
        AnimatableIntegerValue opacity = null;
        Path.FillType fillType = Path.FillType.WINDING;
        boolean hidden = false;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(NAMES)) {
                case 0:
                    name = jsonReader.nextString();
                    break;
                case 1:
                    jsonReader.beginObject();
                    // Stays -1 until "p" is read. If "k" comes before "p", the gradient parser
                    // receives -1, so key order within "g" matters.
                    int pointCount = -1;
                    while (jsonReader.hasNext()) {
                        int index = jsonReader.selectName(PK_NAMES);
                        if (index != 0) {
                            if (index != 1) {
                                // selectName does not consume an unmatched name, so the name is
                                // skipped before its value.
                                jsonReader.skipName();
                                jsonReader.skipValue();
                            } else {
                                color = AnimatableValueParser.parseGradientColor(jsonReader, composition, pointCount);
                            }
                        } else {
                            pointCount = jsonReader.nextInt();
                        }
                    }
                    jsonReader.endObject();
                    break;
                case 2:
                    opacity = AnimatableValueParser.parseInteger(jsonReader, composition);
                    break;
                case 3:
                    // A "t" value of 1 means linear. Any other value, such as 2, means radial.
                    if (jsonReader.nextInt() == 1) {
                        gradientType = GradientType.LINEAR;
                    } else {
                        gradientType = GradientType.RADIAL;
                    }
                    break;
                case 4:
                    startPoint = AnimatableValueParser.parsePoint(jsonReader, composition);
                    break;
                case 5:
                    endPoint = AnimatableValueParser.parsePoint(jsonReader, composition);
                    break;
                case 6:
                    // An "r" value of 1 means winding and anything else means even-odd. When "r"
                    // is absent, the fill stays winding.
                    if (jsonReader.nextInt() == 1) {
                        fillType = Path.FillType.WINDING;
                    } else {
                        fillType = Path.FillType.EVEN_ODD;
                    }
                    break;
                case 7:
                    hidden = jsonReader.nextBoolean();
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }
        if (opacity == null) {
            // A missing opacity becomes a single static keyframe of 100.
            opacityValue = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
        } else {
            opacityValue = opacity;
        }
        return new GradientFill(name, gradientType, fillType, color, opacityValue, startPoint, endPoint, hidden);
    }
}
