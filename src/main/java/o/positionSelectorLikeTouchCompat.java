/*
 * Extractor factory whose extractors come from drawSelectorCompat.createDefaults; the URI overload
 * defers to the ExtractorsFactory default, which ignores the URI and headers and calls
 * createExtractors().
 */
package o;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import java.util.Map;

public final class positionSelectorLikeTouchCompat implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        return drawSelectorCompat.createDefaults();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
    }

}
