package o;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class StarParser {
    /**
     * Option indices match the switch cases: 0 is nm, 1 is p, 2 is s, 3 is r and 4 is hd.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");

    static getSessionInfo parse(JsonReader reader, MediaBrowserCompat$MediaItem$1 composition) throws IOException {
        String name = null;
        IMediaControllerCallback$Stub$Proxy<PointF, PointF> position = null;
        IMediaControllerCallback$Default outerRadius = null;
        onShuffleModeChangedRemoved rotation = null;
        boolean isHidden = false;
        // Reads each name in the current object. Names not in NAMES go to the default branch.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = removeQueueItem.CampaignStorageManager$storage$2(reader, composition);
                    break;
                case 2:
                    outerRadius = sendMediaButton.CampaignStorageManager$storage$2(reader, composition);
                    break;
                case 3:
                    rotation = sendMediaButton.invoke(reader, composition);
                    break;
                case 4:
                    isHidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // Keys that never appear leave their value null, or false for isHidden.
        return new getSessionInfo(name, position, outerRadius, rotation, isHidden);
    }
}
