package o;

import android.net.Uri;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import java.util.List;
import java.util.Map;

/**
 * SourcesFactory.DEFAULT: the extractors of media3's default factory, for any media or for one
 * uri and its response headers.
 */
final class DefaultSourcesFactory implements SourcesFactory {
    private final DefaultExtractorsFactory factory = new DefaultExtractorsFactory();

    @Override
    public Extractor[] getSources() {
        return this.factory.createExtractors();
    }

    @Override
    public Extractor[] resolve(Uri uri, Map<String, List<String>> map) {
        return this.factory.createExtractors(uri, map);
    }
}
