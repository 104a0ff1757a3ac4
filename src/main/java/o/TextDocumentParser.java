/*
 * Reads one text-document object from a Lottie JSON stream into DocumentData. Each recognised key
 * overwrites one local, and unknown keys are skipped. Keys that are absent keep their defaults:
 * zero for numbers and colors, CENTER justification, stroke over fill, and null for text, font and
 * box. Only the box position and box size are multiplied by the scale factor.
 */
package o;

import com.airbnb.lottie.parser.ValueParser;
import android.graphics.PointF;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TextDocumentParser implements ValueParser<DocumentData> {
    /**
     * The order of these names fixes the case numbers in parse. Reordering the names, or inserting
     * one, would send values to the wrong fields.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");
    /**
     * The private constructor makes this shared instance the only one.
     */
    public static final TextDocumentParser INSTANCE = new TextDocumentParser();
    
    private TextDocumentParser() {
        super();
    }
    
    @Override
    public DocumentData parse(final JsonReader jsonReader, final float scale) throws IOException {
        jsonReader.beginObject();
        String text = null;
        String fontName = null;
        PointF boxPosition = null;
        PointF boxSize = null;
        float size = 0.0f;
        float lineHeight = 0.0f;
        float baselineShift = 0.0f;
        int tracking = 0;
        int fillColor = 0;
        float strokeWidth = 0.0f;
        DocumentData.Justification justification = DocumentData.Justification.CENTER;
        boolean strokeOverFill = true;
        int strokeColor = 0;
        while (jsonReader.hasNext()) {
            // selectName returns the index of a matching name in NAMES. A name that matches none
            // reaches the default branch.
            switch (jsonReader.selectName(TextDocumentParser.NAMES)) {
                case 0: {
                    text = jsonReader.nextString();
                    continue;
                }
                case 1: {
                    fontName = jsonReader.nextString();
                    continue;
                }
                case 2: {
                    size = (float)jsonReader.nextDouble();
                    continue;
                }
                case 3: {
                    final int justificationIndex = jsonReader.nextInt();
                    // Valid indices run from 0 up to CENTER's ordinal. Anything outside that
                    // range, such as 7 or -1, falls back to CENTER instead of indexing past the
                    // values array.
                    if (justificationIndex > DocumentData.Justification.CENTER.ordinal() || justificationIndex < 0) {
                        justification = DocumentData.Justification.CENTER;
                        continue;
                    }
                    // The index is used directly as an ordinal, which ties the JSON numbers to the
                    // enum's declaration order.
                    justification = DocumentData.Justification.values()[justificationIndex];
                    continue;
                }
                case 4: {
                    // Tracking is read as an int, while size, line height and baseline shift stay
                    // as unscaled floats.
                    tracking = jsonReader.nextInt();
                    continue;
                }
                case 5: {
                    lineHeight = (float)jsonReader.nextDouble();
                    continue;
                }
                case 6: {
                    baselineShift = (float)jsonReader.nextDouble();
                    continue;
                }
                case 7: {
                    fillColor = JsonColors.readColor(jsonReader);
                    continue;
                }
                case 8: {
                    strokeColor = JsonColors.readColor(jsonReader);
                    continue;
                }
                case 9: {
                    strokeWidth = (float)jsonReader.nextDouble();
                    continue;
                }
                case 10: {
                    strokeOverFill = jsonReader.nextBoolean();
                    continue;
                }
                case 11: {
                    jsonReader.beginArray();
                    // Java evaluates arguments left to right, so the first array element becomes
                    // x. At scale 2, [10, 20] gives (20, 40).
                    boxPosition = new PointF((float)jsonReader.nextDouble() * scale, (float)jsonReader.nextDouble() * scale);
                    // endArray expects exactly two elements, so a longer array makes the reader
                    // fail rather than silently ignoring extra values.
                    jsonReader.endArray();
                    continue;
                }
                case 12: {
                    jsonReader.beginArray();
                    boxSize = new PointF((float)jsonReader.nextDouble() * scale, (float)jsonReader.nextDouble() * scale);
                    jsonReader.endArray();
                    continue;
                }
                default: {
                    // Both the name and its value must be consumed, or the next hasNext would read
                    // out of step.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                }
            }
        }
        jsonReader.endObject();
        // text and fontName are null here if the keys t or f were missing.
        return new DocumentData(text, fontName, size, justification, tracking, lineHeight, baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill, boxPosition, boxSize);
    }
}
