/*
 * Decodes subtitle samples with one PayloadParser built from two values read from the first
 * initialization entry, and wraps each parse result in a ParsedCueTimeline.
 */
package o;

import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SimpleSubtitleDecoder;
import java.util.List;

public final class HeaderBasedDecoder extends SimpleSubtitleDecoder {
    private final PayloadParser decoder;

    public HeaderBasedDecoder(List<byte[]> list) {
        // The first initialization entry holds the two parser parameters in order.
        ByteReader reader = new ByteReader(list.get(0));
        int first = reader.readValue();
        int second = reader.readValue();
        this.decoder = new PayloadParser(first, second);
    }

    @Override // o.BaseSubtitleDecoder
    protected Subtitle decode(byte[] bArr, int i, boolean z) {
        // The base decoder passes true here when decoding must start afresh, so parser state is
        // cleared before this sample is parsed.
        if (z) {
            this.decoder.reset();
        }
        return new ParsedCueTimeline(this.decoder.parse(bArr, i));
    }
}
