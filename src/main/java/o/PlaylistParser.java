package o;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * PlaylistParser provides static methods for parsing playlists
 * to extract available resolutions and bandwidths.
 */
public class PlaylistParser {

    /**
     * Variant represents a single playlist variant, containing resolution information.
     */
    public static class Variant {
        public final int width;
        public final int height;

        public Variant(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Parses the resolution from a playlist line.
     *
     * @param line the playlist line
     * @return an array [width, height] or null if it cannot be parsed
     */
    public static int[] parseResolution(String line) {
        try {
            // Example: "RESOLUTION=1280x720,CODECS=..." gives "1280x720", which is split on ':' or
            // 'x' into [1280, 720].
            int idx = line.indexOf("RESOLUTION=") + "RESOLUTION=".length();
            int end = line.indexOf(",", idx);
            if (end == -1) {
                end = line.length();
            }
            String res = line.substring(idx, end);
            String[] parts = res.split("[:x]");
            // A missing height or a non-numeric part throws here; the catch turns that into a null
            // result.
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses the bandwidth from a playlist line.
     *
     * @param line the playlist line
     * @return the bandwidth, or 0 if it cannot be parsed
     */
    public static int parseBandwidth(String line) {
        try {
            // Example: "BANDWIDTH=800000,RESOLUTION=640x360" gives 800000. Values that are
            // non-numeric or outside the int range return 0.
            int idx = line.indexOf("BANDWIDTH=") + "BANDWIDTH=".length();
            int end = line.indexOf(",", idx);
            if (end == -1) {
                end = line.length();
            }
            String bw = line.substring(idx, end);
            return Integer.parseInt(bw);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Fetches and parses a playlist, extracting all available resolution variants.
     *
     * @param url the URL of the playlist
     * @return a list of Variant objects with width and height
     * @throws IOException if the playlist cannot be read
     */
    public static List<Variant> fetchVariants(String url) throws IOException {
        List<Variant> list = new ArrayList<>();
        // A null URL returns an empty list without opening a connection.
        if (url == null) return list;
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            // Both timeouts are 5 seconds. A timeout surfaces to the caller as an IOException.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("BANDWIDTH=")) {
                    parseBandwidth(line);
                }
                // Each line containing RESOLUTION= adds one Variant, in playlist order. Duplicate
                // resolutions are kept, and lines that fail to parse are skipped.
                if (line.contains("RESOLUTION=")) {
                    int[] res = parseResolution(line);
                    if (res != null) {
                        list.add(new Variant(res[0], res[1]));
                    }
                }
            }
        } finally {
            // Runs on success and on failure. The reader is closed before the connection is
            // disconnected.
            if (reader != null) {
                reader.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return list;
    }
}
