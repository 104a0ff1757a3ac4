/*
 * Reads the fields of one Lottie JSON object into a RectangleShape: "nm" as the name, "p" as the
 * position, "s" and "r" as the values passed third and fourth, and "hd" as the hidden flag. Keys
 * not listed are skipped. A key that is absent leaves its value null, or false for hidden.
 */
package o;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class StarParser {
    /**
     * The order of these names sets the index that selectName returns, and the switch cases follow
     * it: 0 for nm through 4 for hd.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");

    static RectangleShape parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatablePointValue outerRadius = null;
        AnimatableFloatValue rotation = null;
        boolean isHidden = false;
        // Loops until the current JSON object has no more names; the caller must have entered the
        // object.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // The position is parsed by removeQueueItem.CampaignStorageManager$storage$2,
                    // and "s" and "r" by two sendMediaButton helpers.
                    position = removeQueueItem.CampaignStorageManager$storage$2(reader, composition);
                    break;
                case 2:
                    outerRadius = sendMediaButton.CampaignStorageManager$storage$2(reader, composition);
                    break;
                case 3:
                    rotation = sendMediaButton.invoke(reader, composition);
                    break;
                case 4:
                    isHidden = reader.nextBoolean();
                    break;
                default:
                    // An unmatched name still has its value in the stream, so it is skipped to
                    // keep the reader on the next name.
                    reader.skipValue();
                    break;
            }
        }
        return new RectangleShape(name, position, outerRadius, rotation, isHidden);
    }
}
