/*
 * Decodes one sample of MP4-embedded WebVTT into a CueListSubtitle. decode walks the top-level
 * boxes, each an 4-byte size followed by a 4-byte type. Cue boxes go to parseCue, and any other
 * box is skipped. parseCue walks the child boxes of a cue, building a Cue from its settings and
 * text.
 */
package o;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SimpleSubtitleDecoder;
import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Mp4WebvttDecoder extends SimpleSubtitleDecoder {
    private final ParsableByteArray reader = new ParsableByteArray();

    @Override
    protected Subtitle decode(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        // The shared reader is re-pointed at the first length bytes of data, so no position
        // carries over from the previous sample.
        this.reader.reset(data, length);
        List<Cue> arrayList = new ArrayList<>();
        while (this.reader.bytesLeft() > 0) {
            // Fewer than 8 remaining bytes cannot hold a size and type, so the sample is rejected
            // rather than read past its end.
            if (this.reader.bytesLeft() >= 8) {
                int boxSize = this.reader.readInt();
                // 'vttc' box
                if (this.reader.readInt() == 1987343459) {
                    // boxSize includes the 8 header bytes, so a boxSize of 20 leaves 12 bytes of
                    // child boxes for parseCue.
                    arrayList.add(parseCue(this.reader, boxSize - 8));
                } else {
                    this.reader.skipBytes(boxSize - 8);
                }
            } else {
                throw new SubtitleDecoderException("Incomplete Mp4Webvtt Top Level box header found.");
            }
        }
        return new CueListSubtitle(arrayList);
    }

    private static Cue parseCue(ParsableByteArray reader, int remaining) throws SubtitleDecoderException {
        CharSequence cueText = null;
        Cue.Builder builder = null;
        while (remaining > 0) {
            if (remaining >= 8) {
                int boxSize = reader.readInt();
                int boxType = reader.readInt();
                int payloadSize = boxSize - 8;
                // Each child payload is decoded as UTF-8 from the current position before it is
                // skipped, whether or not its type is used.
                String payload = Util.fromUtf8Bytes(reader.getData(), reader.getPosition(), payloadSize);
                reader.skipBytes(payloadSize);
                // remaining drops by the whole child box, header included, so the loop ends
                // exactly at the end of the cue box.
                remaining -= 8 + payloadSize;
                // 'sttg' holds cue settings, 'payl' holds cue text
                if (boxType == 1937011815) {
                    builder = CueParser.parseSettings(payload);
                } else if (boxType == 1885436268) {
                    cueText = CueParser.parseText(null, payload.trim(), Collections.emptyList());
                }
            } else {
                throw new SubtitleDecoderException("Incomplete vtt cue box header found.");
            }
        }
        // A cue with no text box gets empty text. Without a settings box, CueParser.newCue builds
        // the cue from the text alone.
        if (cueText == null) {
            cueText = "";
        }
        return builder != null ? builder.setText(cueText).build() : CueParser.newCue(cueText);
    }
}
