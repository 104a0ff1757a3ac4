package o;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

/**
 * Makes the ADTS extractor, one new instance per call.
 */
public final class AdtsReaderFactory implements ExtractorsFactory {
    @Override
    public Extractor[] createExtractors() {
        return AdtsReader.newArray();
    }
}
