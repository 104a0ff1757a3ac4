/*
 * Wraps Lottie's KeyframesParser so that each animatable property type is read from JSON into
 * keyframes and then into its Animatable value. Every method passes the reader and composition
 * through and adds the value parser for its type and a scale factor, either Utils.dpScale() or
 * 1.0. Both private parseKeyframes overloads fix the last KeyframesParser argument at false, and
 * one of them also fixes the scale at 1.0. parsePoint calls KeyframesParser directly because it
 * passes true.
 */
package o;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.KeyframesParser;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.ScaleXYParser;
import com.airbnb.lottie.parser.ShapeDataParser;
import com.airbnb.lottie.parser.ValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

public class JsonParsers {
    public static AnimatableFloatValue parseFloat(JsonReader jsonReader, LottieComposition composition) throws IOException {
        return parseFloat(jsonReader, composition, true);
    }

    /**
     * When z is true the keyframes are scaled by Utils.dpScale(), otherwise by 1.0; the
     * two-argument overload passes true, so floats are dp-scaled by default.
     */
    public static AnimatableFloatValue parseFloat(JsonReader jsonReader, LottieComposition composition, boolean z) throws IOException {
        float f;
        if (z) {
            f = Utils.dpScale();
        } else {
            f = 1.0f;
        }
        return new AnimatableFloatValue(parseKeyframes(jsonReader, f, composition, FloatParser.INSTANCE));
    }

    static AnimatablePointValue parsePoint(JsonReader jsonReader, LottieComposition composition) throws IOException {
        // Calls KeyframesParser directly rather than through a parseKeyframes helper, since both
        // helpers pass false as the last argument and this call needs true.
        return new AnimatablePointValue(KeyframesParser.parse(jsonReader, composition, Utils.dpScale(), PointFParser.INSTANCE, true));
    }

    static AnimatableScaleValue parseScale(JsonReader jsonReader, LottieComposition composition) throws IOException {
        // Scale values are not dp-scaled; points are the only ones passing true as KeyframesParser's
        // last argument.
        return new AnimatableScaleValue(parseKeyframes(jsonReader, composition, ScaleXYParser.INSTANCE));
    }

    static AnimatableColorValue parseColor(JsonReader jsonReader, LottieComposition composition) throws IOException {
        return new AnimatableColorValue(parseKeyframes(jsonReader, composition, ColorParser.INSTANCE));
    }

    /**
     * Shapes, transforms and points are dp-scaled; scales, colors, boxes and dimensions use 1.0.
     */
    static AnimatableShapeValue parseShape(JsonReader jsonReader, LottieComposition composition) throws IOException {
        return new AnimatableShapeValue(parseKeyframes(jsonReader, Utils.dpScale(), composition, ShapeDataParser.INSTANCE));
    }

    static AnimatableTransformValue parseTransform(JsonReader jsonReader, LottieComposition composition) throws IOException {
        return new AnimatableTransformValue(parseKeyframes(jsonReader, Utils.dpScale(), composition, TransformParser.INSTANCE));
    }

    static AnimatableBoxValue parseBox(JsonReader jsonReader, LottieComposition composition) throws IOException {
        return new AnimatableBoxValue(parseKeyframes(jsonReader, composition, BoxParser.INSTANCE));
    }

    static AnimatableDimensionValue parseDimension(JsonReader jsonReader, LottieComposition composition, int i) throws IOException {
        // The int goes unchanged to a new DimensionParser created on each call, unlike the shared
        // INSTANCE parsers used by the other methods.
        return new AnimatableDimensionValue(parseKeyframes(jsonReader, composition, new DimensionParser(i)));
    }

    /**
     * Scale is fixed at 1.0, for values that must not be dp-scaled.
     */
    private static <T> List<Keyframe<T>> parseKeyframes(JsonReader jsonReader, LottieComposition composition, ValueParser<T> valueParser) throws IOException {
        return KeyframesParser.parse(jsonReader, composition, 1.0f, valueParser, false);
    }

    /**
     * The caller supplies the scale; the last argument is still false, as in the other overload.
     */
    private static <T> List<Keyframe<T>> parseKeyframes(JsonReader jsonReader, float f, LottieComposition composition, ValueParser<T> valueParser) throws IOException {
        return KeyframesParser.parse(jsonReader, composition, f, valueParser, false);
    }
}
