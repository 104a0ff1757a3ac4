package o;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The sizes an HLS stream is offered in: read from its master playlist, each variant's
 * RESOLUTION (width x height) in the playlist's order; a variant without one is left out.
 */
public final class StreamVariants {
    private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");

    private StreamVariants() {
    }

    public static final class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static List<Size> getSizes(String playlistUrl) throws IOException {
        List<Size> sizes = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(playlistUrl).openStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith("#EXT-X-STREAM-INF")) {
                    continue;
                }
                Matcher matcher = RESOLUTION.matcher(line);
                if (matcher.find()) {
                    sizes.add(new Size(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2))));
                }
            }
        }
        return sizes;
    }
}
