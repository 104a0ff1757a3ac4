package o;

import android.net.Uri;

import java.util.Map;

/**
 * Extractor provider that always uses the default extractor set.
 */
public final class UriTileFetcher implements ExtractorsProvider {
    @Override
    public final ContainerExtractor[] createExtractors() {
        return DefaultExtractors.createAll();
    }

    @Override
    public ContainerExtractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsProviderDefaults.createExtractors(this);
    }
}
