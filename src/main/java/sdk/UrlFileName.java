package sdk;

import android.net.Uri;
import android.util.Pair;

/**
 * Splits the file name at the end of a URL's path into its name and its extension (with the
 * dot), for naming a downloaded file: ".../fonts/Lato-Bold.ttf" gives ("Lato-Bold", ".ttf").
 */
public final class UrlFileName {
    private UrlFileName() {
    }

    /** Null when the URL's path ends in no file name with an extension. */
    public static Pair<String, String> split(String url) {
        if (url == null) {
            return null;
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        if (dot <= 0 || dot == name.length() - 1) {
            return null;
        }
        return new Pair<>(name.substring(0, dot), name.substring(dot));
    }
}
