/*
 * Supplies media3 Extractor arrays, as a fixed set or chosen from a Uri and a string-list map.
 */
package o;

import android.net.Uri;

import androidx.media3.extractor.Extractor;

import java.util.List;
import java.util.Map;

public interface SourcesFactory {
    public static final SourcesFactory DEFAULT = new DefaultSourcesFactory();

    Extractor[] getSources();

    Extractor[] resolve(Uri uri, Map<String, List<String>> map);
}
