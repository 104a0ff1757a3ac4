/*
 * Provides Source arrays. The no-argument form returns the defaults, while the Uri form ignores
 * both arguments and builds sources from this loader.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class SourceLoader implements SourceProvider {
    @Override
    public final Source[] getSources() {
        return SourceFactory.defaultSources();
    }

    @Override
    public Source[] getSources(Uri uri, Map map) {
        return SourceFactory.sourcesFor(this);
    }
}
