/*
 * Lottie value parser, shared through INSTANCE, that reads one float from JSON and multiplies it
 * by the scale, e.g. 2.5 with scale 2 gives 5.0.
 */
package o;

import com.airbnb.lottie.parser.ValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ScaledFloatParser implements ValueParser<Float> {
    public static final ScaledFloatParser INSTANCE = new ScaledFloatParser();

    private ScaledFloatParser() {
    }

    @Override
    public Float parse(JsonReader jsonReader, float scale) throws IOException {
        return JsonValueUtils.readFloat(jsonReader) * scale;
    }
}
