/*
 * Reads one mask entry of an animation JSON document into a Mask. The reader must be positioned at
 * the start of the mask's object, and parse consumes it through its closing brace. Opacity, path,
 * inverted flag and mode are filled from their keys, and any other key is skipped, so unknown
 * fields neither fail nor leave the reader misaligned.
 */
package common;

import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.utils.Logger;

class MaskParser {
    static Mask parse(JsonReader reader, AnimationComposition lottieComposition) throws IOException {
        reader.beginObject();
        // Stays null if the object has no mode key, and the Mask is then built with a null mode.
        Mask.MaskMode mode = null;
        AnimatedIntegerValue opacity = null;
        AnimatedShapeValue maskPath = null;
        // Set by the inv key; stays false when the key is absent.
        boolean z = false;
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "o":
                    opacity = AnimatableValueParser.parseInteger(reader, lottieComposition);
                    continue;
                case "pt":
                    maskPath = AnimatableValueParser.parseShapeData(reader, lottieComposition);
                    continue;
                case "inv":
                    z = reader.nextBoolean();
                    continue;
                case "mode":
                    String modeName = reader.nextString();
                    // c starts at a value no case below matches, so a mode string other than a, i,
                    // n or s reaches the default branch.
                    char c = 65535;
                    // The hash switch only narrows the candidate; equals confirms the exact string
                    // before c is set.
                    switch (modeName.hashCode()) {
                        case 97:
                            if (modeName.equals("a")) {
                                c = 0;
                                break;
                            }
                            break;
                        case 105:
                            if (modeName.equals("i")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 110:
                            if (modeName.equals("n")) {
                                c = 2;
                                break;
                            }
                            break;
                        case 115:
                            if (modeName.equals("s")) {
                                c = 3;
                                break;
                            }
                            break;
                    }
                    switch (c) {
                        case 0:
                            mode = Mask.MaskMode.MASK_MODE_ADD;
                            break;
                        case 1:
                            // Intersect masks keep MASK_MODE_INTERSECT and also record a warning
                            // on the composition.
                            lottieComposition.addWarning("Animation contains intersect masks. They are not supported but will be treated like add masks.");
                            mode = Mask.MaskMode.MASK_MODE_INTERSECT;
                            break;
                        case 2:
                            mode = Mask.MaskMode.MASK_MODE_NONE;
                            break;
                        case 3:
                            mode = Mask.MaskMode.MASK_MODE_SUBTRACT;
                            break;
                        // An unknown mode string such as "x" logs a warning and falls back to add
                        // mode instead of failing.
                        default:
                            Logger.warning("Unknown mask mode " + modeName + ". Defaulting to Add.");
                            mode = Mask.MaskMode.MASK_MODE_ADD;
                            break;
                    }
                    continue;
                default:
                    // An unrecognized key has its value skipped, so the next nextName call lands
                    // on a key.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new Mask(mode, maskPath, opacity, z);
    }
}
