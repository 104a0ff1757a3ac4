/*
 * Reads one JSON object into AnimatableTextProperties. parse looks for key "a" and passes its
 * object to parseSession. parseSession reads "fc" and "sc" as animatable colors and "sw" and "t"
 * as animatable floats. Both methods open and close exactly one object each, so the reader must
 * start at an object's opening brace and ends just after its closing brace.
 */
package o;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTextProperties;
import com.airbnb.lottie.parser.AnimatableValueParser;

public class AnimatableTextPropertiesParser {
    /**
     * Because this is an Options set, selectName returns the index of the matched key, or -1 for
     * any other key, which falls to the default branch.
     */
    private static final JsonReader.Options KEY_A = JsonReader.Options.of("a");

    /**
     * The order of these strings fixes the case numbers in parseSession: 0 is fc, 1 is sc, 2 is sw
     * and 3 is t. Reordering them would assign values to the wrong fields.
     */
    private static final JsonReader.Options KEY_LIST = JsonReader.Options.of("fc" , "sc" , "sw" , "t");

    /**
     * Only key "a" is used and other keys are skipped. If "a" is absent, the result is an
     * AnimatableTextProperties with all four parts null; the method never returns null.
     */
    public static AnimatableTextProperties parse(JsonReader reader, LottieComposition composition) throws IOException {
        reader.beginObject();
        AnimatableTextProperties data = null;
        while (reader.hasNext()) {
            switch (reader.selectName(KEY_A)) {
                case 0:
                    // If "a" appears more than once, each later object replaces the earlier
                    // result.
                    data = parseSession(reader, composition);
                    break;
                default:
                    // Both calls are needed because selectName does not consume an unmatched name.
                    // Without skipName the value would be read as the next name.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return data == null ? new AnimatableTextProperties(null, null, null, null) : data;
    }

    private static AnimatableTextProperties parseSession(JsonReader reader, LottieComposition composition) throws IOException {
        reader.beginObject();
        AnimatableColorValue fc = null;
        AnimatableColorValue sc = null;
        AnimatableFloatValue sw = null;
        AnimatableFloatValue t = null;
        while (reader.hasNext()) {
            switch (reader.selectName(KEY_LIST)) {
                case 0:
                    fc = AnimatableValueParser.parseColor(reader, composition);
                    break;
                case 1:
                    sc = AnimatableValueParser.parseColor(reader, composition);
                    break;
                case 2:
                    sw = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 3:
                    t = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Keys missing from the object stay null. For example, an object with only "fc" gives null
        // sc, sw and t.
        return new AnimatableTextProperties(fc, sc, sw, t);
    }
}
