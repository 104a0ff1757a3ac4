/*
 * Media3 extractor factory that returns whatever DefaultExtractors.createAll builds. The Uri and
 * header-map overload uses the interface default, which falls back to the no-argument method.
 */
package o;

import android.net.Uri;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import java.util.Map;

public final class UriTileFetcher implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return DefaultExtractors.createAll();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
