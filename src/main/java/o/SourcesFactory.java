package o;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface SourcesFactory {
    /**
     * Shared default instance. Interface fields are implicitly static and final.
     */
    public static final SourcesFactory DEFAULT = new isVisibleToUser();

    setPromptText[] getSources();

    setPromptText[] resolve(Uri uri, Map<String, List<String>> map);
}
