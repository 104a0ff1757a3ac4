/*
 * Decodes timed-text subtitle samples into one styled Cue. The constructor reads default font
 * face, colour, family, size and an optional vertical position from a single initialization blob,
 * or falls back to fixed defaults. decode reads length-prefixed text and lays default spans over
 * all of it. It then walks the size-and-type records that follow: one type carries per-range style
 * records, another overrides the line position when custom placement is on. The parse buffer is a
 * reused field, so decode calls must not overlap.
 */
package o;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.SimpleSubtitleDecoder;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.common.util.Util;
import com.google.common.base.Charsets;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import androidx.media3.extractor.text.SubtitleDecoderException;

import java.util.List;

public final class Tx3gDecoder extends SimpleSubtitleDecoder {
    private final int defaultColor;
    private final String defaultFontFamily;
    private final int defaultFontFace;
    private final int defaultFontSize;
    private final boolean customVerticalPlacement;
    private final float linePosition;
    private final ParsableByteArray parsableByteArray = new ParsableByteArray();

    public Tx3gDecoder(List<byte[]> initializationData) {
        String fontFamily;

        // Anything but exactly one blob of 48 or 53 bytes takes the fallback. Its face 0 and
        // colour -1 equal the values decode compares against, so decode then adds no whole-text
        // face or colour span.
        if (initializationData.size() != 1 || (initializationData.get(0).length != 48 && initializationData.get(0).length != 53)) {
            this.defaultFontFace = 0;
            this.defaultColor = -1;
            this.defaultFontFamily = "sans-serif";
            this.customVerticalPlacement = false;
            this.linePosition = 0.85f;
            this.defaultFontSize = -1;
            return;
        }
        byte[] initializationBytes = initializationData.get(0);
        this.defaultFontFace = initializationBytes[24];
        // Bytes 26–29 are joined big-endian; e.g. FF,00,00,FF gives 0xFF0000FF. The value keeps
        // the record's byte order and is reordered only in setColor.
        this.defaultColor = ((initializationBytes[26] & 255) << 24) | ((initializationBytes[27] & 255) << 16) | ((initializationBytes[28] & 255) << 8) | (initializationBytes[29] & 255);
        // The font name runs from byte 43 to the end of the blob; only an exact "Serif" selects
        // serif.
        if ("Serif".equals(Util.fromUtf8Bytes(initializationBytes, 43, initializationBytes.length - 43))) {
            fontFamily = "serif";
        } else {
            fontFamily = "sans-serif";
        }
        this.defaultFontFamily = fontFamily;
        // Byte 25 is scaled by 20; e.g. 12 gives 240.
        this.defaultFontSize = initializationBytes[25] * 20;
        boolean isDefaultTextVertical = (initializationBytes[0] & 32) != 0 ? true : false;
        this.customVerticalPlacement = isDefaultTextVertical;
        if (isDefaultTextVertical) {
            // Bytes 10–11 form an unsigned 16-bit value, which is divided by the font size and
            // clamped to 0–0.95; e.g. 120 with size 240 gives 0.5.
            this.linePosition = Util.constrainValue((float) ((initializationBytes[11] & 255) | ((initializationBytes[10] & 255) << 8)) / this.defaultFontSize, 0.0f, 0.95f);
        } else {
            this.linePosition = 0.85f;
        }
    }

    @Override
    protected Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException {
        // This points the shared buffer at the new sample, which discards the previous decode's
        // position.
        this.parsableByteArray.reset(data, size);
        String cueTextString = readSubtitleText(this.parsableByteArray);
        if (cueTextString.isEmpty()) {
            return Tx3gSubtitle.EMPTY;
        }
        SpannableStringBuilder cueText = new SpannableStringBuilder(cueTextString);
        // Whole-text spans use a different flag value from the per-range style spans added later.
        setFontStyle(cueText, this.defaultFontFace, 0, 0, cueText.length(), 16711680);
        setColor(cueText, this.defaultColor, -1, 0, cueText.length(), 16711680);
        setFontFamily(cueText, this.defaultFontFamily, 0, cueText.length());
        // Starts from the constructor's position; a placement record overrides it for this cue
        // only.
        float linePosition = this.linePosition;
        while (this.parsableByteArray.bytesLeft() >= 8) {
            // atomSize holds the record's start offset and atomSize2 its declared length, counted
            // from that start, so the 8-byte header is included.
            int atomSize = this.parsableByteArray.getPosition();
            int atomSize2 = this.parsableByteArray.readInt();
            int atomType = this.parsableByteArray.readInt();
            if (atomType == 1937013100) {
                checkFormat(this.parsableByteArray.bytesLeft() >= 2);
                int styleRecordCount = this.parsableByteArray.readUnsignedShort();
                for (int i = 0; i < styleRecordCount; i++) {
                    applyStyleRecord(this.parsableByteArray, cueText);
                }
            } else if (atomType == 1952608120 && this.customVerticalPlacement) {
                checkFormat(this.parsableByteArray.bytesLeft() >= 2);
                linePosition = Util.constrainValue((float) this.parsableByteArray.readUnsignedShort() / this.defaultFontSize, 0.0f, 0.95f);
            }
            // Jumping to start plus length skips unread bytes and every record of an unhandled
            // type.
            this.parsableByteArray.setPosition(atomSize + atomSize2);
        }
        Cue.Builder cue = new Cue.Builder().setText(cueText).setLine(linePosition, 0).setLineAnchor(0);
        return new Tx3gSubtitle(cue.build());
    }

    private static String readSubtitleText(ParsableByteArray subtitleData) throws SubtitleDecoderException {
        char firstChar;
        // The text is preceded by an unsigned 16-bit byte count; fewer than 2 bytes fails the
        // decode.
        checkFormat(subtitleData.bytesLeft() >= 2);
        int textLength = subtitleData.readUnsignedShort();
        if (textLength == 0) {
            return "";
        }
        // A byte order mark means the text is UTF-16
        if (subtitleData.bytesLeft() >= 2 && ((firstChar = subtitleData.peekChar()) == 65279 || firstChar == 65534)) {
            return subtitleData.readString(textLength, Charsets.UTF_16);
        }
        return subtitleData.readString(textLength, Charsets.UTF_8);
    }

    private void applyStyleRecord(ParsableByteArray subtitleData, SpannableStringBuilder cueText) throws SubtitleDecoderException {
        // Each record is 12 bytes: start and end character indices, 2 skipped bytes, a face byte,
        // 1 skipped byte and an RGBA colour.
        checkFormat(subtitleData.bytesLeft() >= 12);
        int start = subtitleData.readUnsignedShort();
        int end = subtitleData.readUnsignedShort();
        subtitleData.skipBytes(2);
        int fontFace = subtitleData.readUnsignedByte();
        subtitleData.skipBytes(1);
        int colorRgba = subtitleData.readInt();
        // An end past the text is clamped, and an empty or inverted range is dropped, so setSpan
        // only gets in-bounds ranges.
        if (end > cueText.length()) {
            Log.w();
            end = cueText.length();
        }
        if (start >= end) {
            Log.w();
            return;
        }
        // Only values that differ from the constructor defaults produce spans.
        setFontStyle(cueText, fontFace, this.defaultFontFace, start, end, 0);
        setColor(cueText, colorRgba, this.defaultColor, start, end, 0);
    }

    private static void setFontStyle(SpannableStringBuilder cueText, int fontFace, int defaultFontFace, int start, int end, int flags) {
        boolean bold;
        // Bit 1 means bold, bit 2 italic and bit 4 underline; e.g. face 5 yields a bold span plus
        // an underline span.
        if (fontFace == defaultFontFace) {
            return;
        }
        boolean italic = true;
        int spanFlags = flags | 33;
        if ((fontFace & 1) != 0) {
            bold = true;
        } else {
            bold = false;
        }
        if ((fontFace & 2) == 0) {
            italic = false;
        }
        if (bold) {
            if (italic) {
                cueText.setSpan(new StyleSpan(3), start, end, spanFlags);
            } else {
                cueText.setSpan(new StyleSpan(1), start, end, spanFlags);
            }
        } else if (italic) {
            cueText.setSpan(new StyleSpan(2), start, end, spanFlags);
        }
        if ((fontFace & 4) != 0) {
            cueText.setSpan(new UnderlineSpan(), start, end, spanFlags);
        }
        // A face with none of the three bits, but different from the default, gets a plain-style
        // span that overrides the default style on that range.
        if (!italic && !bold && (fontFace & 4) == 0) {
            cueText.setSpan(new StyleSpan(0), start, end, spanFlags);
        }
    }

    private static void setColor(SpannableStringBuilder cueText, int color, int defaultColor, int start, int end, int flags) {
        if (color != defaultColor) {
            // Rotates RGBA into ARGB: 0x11223344 becomes 0x44112233.
            cueText.setSpan(new ForegroundColorSpan((color >>> 8) | ((color & 255) << 24)), start, end, flags | 33);
        }
    }

    private static void setFontFamily(SpannableStringBuilder cueText, String fontFamily, int start, int end) {
        if (fontFamily != "sans-serif") {
            cueText.setSpan(new TypefaceSpan(fontFamily), start, end, 16711713);
        }
    }

    private static void checkFormat(boolean condition) throws SubtitleDecoderException {
        if (!condition) {
            throw new SubtitleDecoderException("Unexpected subtitle format.");
        }
    }
}
