package o;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ScaledFloatParser implements ReaderValueParser {
    public static final ScaledFloatParser INSTANCE = new ScaledFloatParser();

    private ScaledFloatParser() {
    }

    @Override // o.ReaderValueParser
    public Object parseValue(JsonReader jsonReader, float scale) throws IOException {
        return parse(jsonReader, scale);
    }

    public Float parse(JsonReader jsonReader, float scale) throws IOException {
        // The parsed float is multiplied by scale, so a reading of 2.5 with scale 2 gives 5.0.
        return JsonValueUtils.readFloat(jsonReader) * scale;
    }
}
