/*
 * Adapts a single media3 Extractor to the HLS chunk-extractor contract, and classifies the wrapped
 * extractor by its concrete type. Packed-audio formats (ADTS, AC-3, AC-4, MP3) and WebVTT are
 * rebuilt as fresh instances for each use, while TS and fragmented MP4 extractors report
 * themselves reusable instead. The Format and TimestampAdjuster are carried into every recreated
 * wrapper.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor;
import androidx.media3.exoplayer.hls.WebvttExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import java.io.IOException;

/**
 * Wraps one Extractor as an HlsMediaChunkExtractor and delegates init, read and seek to it. It
 * can also build a fresh wrapper around a new extractor of the same type.
 */
public final class ExtractorRecreator implements HlsMediaChunkExtractor {
    /**
     * Shared by every instance and passed to each read; any seek position the extractor writes
     * into it is never read back here.
     */
    private static final PositionHolder sentinel = new PositionHolder();
    /**
     * Only its language field is used, and only when a WebVTT extractor is rebuilt.
     */
    private final Format config;
    final Extractor extractor;
    private final TimestampAdjuster options;

    public ExtractorRecreator(Extractor extractor, Format config, TimestampAdjuster options) {
        this.extractor = extractor;
        this.config = config;
        this.options = options;
    }

    @Override
    public void init(ExtractorOutput sink) {
        this.extractor.init(sink);
    }

    @Override
    public boolean read(ExtractorInput input) throws IOException {
        // Returns true only for result 0 (continue reading); end of input or any other result code
        // yields false.
        return this.extractor.read(input, sentinel) == 0;
    }

    @Override
    public boolean isPackedAudioExtractor() {
        Extractor current = this.extractor;
        // Exactly the four packed-audio types count; WebVTT, TS and fragmented MP4 extractors
        // return false.
        return (current instanceof AdtsExtractor) || (current instanceof Ac3Extractor) || (current instanceof Ac4Extractor) || (current instanceof Mp3Extractor);
    }

    @Override
    public boolean isReusable() {
        Extractor current = this.extractor;
        return (current instanceof TsExtractor) || (current instanceof FragmentedMp4Extractor);
    }

    @Override
    public HlsMediaChunkExtractor recreate() {
        Extractor recreated;
        // Only extractors that cannot be reused are recreated
        Assertions.checkState(!isReusable());
        Extractor current = this.extractor;
        // The type checks follow the same sets as the two predicates above, so any extractor that
        // passes the reusability assertion but is not one of these five types reaches the
        // exception below.
        if (current instanceof WebvttExtractor) {
            recreated = new WebvttExtractor(this.config.language, this.options);
        } else if (current instanceof AdtsExtractor) {
            recreated = new AdtsExtractor();
        } else if (current instanceof Ac3Extractor) {
            recreated = new Ac3Extractor();
        } else if (current instanceof Ac4Extractor) {
            recreated = new Ac4Extractor();
        } else if (current instanceof Mp3Extractor) {
            recreated = new Mp3Extractor();
        } else {
            throw new IllegalStateException("Unexpected extractor type for recreation: " + this.extractor.getClass().getSimpleName());
        }
        return new ExtractorRecreator(recreated, this.config, this.options);
    }

    @Override
    public void onTruncatedSegmentParsed() {
        // Seeking to position 0 at time 0 resets the extractor's parsing state before more input
        // is read.
        this.extractor.seek(0L, 0L);
    }
}
