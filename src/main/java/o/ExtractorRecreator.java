package o;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import java.io.IOException;

/**
 * Wraps one Extractor as a SegmentExtractor and delegates init, read and seek to it. It
 * can also build a fresh wrapper around a new extractor of the same type.
 */
public final class ExtractorRecreator implements SegmentExtractor {
    private static final PositionHolder sentinel = new PositionHolder();
    private final ExtractorConfig config;
    final Extractor extractor;
    private final ExtractorOptions options;

    public ExtractorRecreator(Extractor extractor, ExtractorConfig config, ExtractorOptions options) {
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
        // Only a return of 0 from the extractor counts as true. The same static sentinel is passed
        // on every call and is shared by all instances.
        return this.extractor.read(input, sentinel) == 0;
    }

    @Override
    public boolean isPackedExtractor() {
        Extractor current = this.extractor;
        return (current instanceof ContentFrameLayout$OnAttachListener) || (current instanceof PackedStreamExtractor) || (current instanceof PackedFrameExtractor) || (current instanceof AppCompatTextViewAutoSizeHelper);
    }

    @Override
    public boolean isReusable() {
        Extractor current = this.extractor;
        return (current instanceof DropDownListView) || (current instanceof ReusableStreamExtractor);
    }

    @Override
    public SegmentExtractor recreate() {
        Extractor recreated;
        // Only extractors that cannot be reused are recreated
        StateChecks.checkState(!isReusable());
        Extractor current = this.extractor;
        if (current instanceof ConfiguredExtractor) {
            recreated = new ConfiguredExtractor(this.config.label, this.options);
        } else if (current instanceof ContentFrameLayout$OnAttachListener) {
            recreated = new ContentFrameLayout$OnAttachListener();
        } else if (current instanceof PackedStreamExtractor) {
            recreated = new PackedStreamExtractor();
        } else if (current instanceof PackedFrameExtractor) {
            recreated = new PackedFrameExtractor();
        } else if (current instanceof AppCompatTextViewAutoSizeHelper) {
            recreated = new AppCompatTextViewAutoSizeHelper();
        } else {
            throw new IllegalStateException("Unexpected extractor type for recreation: " + this.extractor.getClass().getSimpleName());
        }
        return new ExtractorRecreator(recreated, this.config, this.options);
    }

    @Override
    public void resetPosition() {
        // Both arguments are zero, so the extractor goes back to the start.
        this.extractor.seek(0L, 0L);
    }
}
