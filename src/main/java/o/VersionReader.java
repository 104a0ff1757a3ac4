/*
 * Reads a version string from a bundled properties resource and falls back to a default name when
 * the resource is absent. It also exposes a style field.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class VersionReader {

    public StyleConfig getStyle() {
        return style;
    }

    private StyleConfig style;

    static {
        readVersion();
    }

    private static String readVersion() {
        String versionName = "unknown-version";
        // Try-with-resources closes the stream. An IOException keeps the default, and a missing
        // key makes getProperty return null.
        try (InputStream input = VersionReader.class.getResourceAsStream("/google-http-client.properties")) {
            if (input != null) {
                Properties properties = new Properties();
                properties.load(input);
                versionName = properties.getProperty("google-http-client.version");
            }
        } catch (IOException ignored) {}
        return versionName;
    }
}
