/*
 * Checks ExoTrackHandler without a player, and its static putEventData helper. setBitRange stores
 * its limits at once, while no tracks are mapped and the selector gets no override. putEventData
 * writes a nested description for a selected audio or video track. For other track types it
 * records only the track group type, leaving two entries in the map.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;

import com.alneren.video.base.ExoPlayerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExoTrackHandlerTest {

    @Test
    public void bitRangeIsKeptUntilAPlayerMapsTracks() {
        // The track listener does nothing, since no tracks are ever mapped here.
        ExoTrackHandler handler = new ExoTrackHandler(RuntimeEnvironment.getApplication(),
                (format, group) -> { }, new ExoPlayerConfig(), Logger.logger);
        handler.setBitRange(500000, 2000000);

        assertEquals(2000000, handler.getMaxBitrate());
        // Nothing is mapped without a player, so no track lists and no parameters change.
        assertEquals(0, handler.getVideoTracks().size());
        // Renderer 0 has no override for the empty group array, so the bit range has not reached
        // the selector parameters.
        assertFalse(handler.getTrackSelector().getParameters().hasSelectionOverride(0,
                androidx.media3.exoplayer.source.TrackGroupArray.EMPTY));
    }

    @Test
    public void selectedTrackEventsDescribeAudioAndVideoButOnlyNameOtherTypes() {
        Format audio = new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setPeakBitrate(1500000).build();
        Map<String, Object> audioEvent = new HashMap<>();
        ExoTrackHandler.putEventData(new TrackGroup("a", audio), audio, audioEvent);
        // A peak bitrate of 1500000 is divided by one million and shown with two decimals:
        // "1.50Mbps".
        assertEquals("1.50Mbps", ((Map<?, ?>) audioEvent.get("selectedAudioTrack")).get("bitrate"));
        // A format with no language gives an empty string, not null and not a missing key.
        assertEquals("", ((Map<?, ?>) audioEvent.get("selectedAudioTrack")).get("language"));

        Format video = new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264)
                .setHeight(720).setFrameRate(29.97f).build();
        Map<String, Object> videoEvent = new HashMap<>();
        ExoTrackHandler.putEventData(new TrackGroup("v", video), video, videoEvent);
        Map<?, ?> videoInfo = (Map<?, ?>) videoEvent.get("selectedVideoTrack");
        // 29.97 fps is stored as the integer 29, so the value is truncated, not rounded.
        assertEquals(29, videoInfo.get("frameRate"));
        // Width was never set on the format and shows up as 0.
        assertEquals(0, videoInfo.get("width"));

        Format meta = new Format.Builder().setSampleMimeType(MimeTypes.APPLICATION_ID3).build();
        Map<String, Object> metaEvent = new HashMap<>();
        ExoTrackHandler.putEventData(new TrackGroup("m", meta), meta, metaEvent);
        assertEquals(C.TRACK_TYPE_METADATA, metaEvent.get("trackGroupType"));
        // A metadata track gets no nested track description.
        assertEquals(2, metaEvent.size());
    }
}
