/*
 * Every change goes through the player's current TrackSelectionParameters: each setter rebuilds
 * them with buildUpon and hands them back, so earlier choices for other track types survive.
 * Before setPlayer is called, track choices are ignored and the track lists come back empty.
 * Tracks are numbered per type across all groups of that type, counted the same way in select and
 * trackInfo, so an index read from the lists picks the same track when it is sent back. The
 * side-loaded text list is static, so every instance shares it.
 */
package o;

import android.content.Context;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A player view's track selection: the bitrate cap and the video, audio and text track a script
 * chose ("disabled", "auto", "index", "language", "title" or "resolution" with its value), and the
 * track lists reported to it. A change of the selected video track is told to the callback.
 */
public final class TrackHelper implements Player.Listener {
    /** Side-loaded text tracks (VTT) the script handed in, reported beside the stream's own. */
    private static final List<Map<String, Object>> publishedTextTracks = new ArrayList<>();

    private final Callbacks.Callback callback;
    private final DefaultTrackSelector trackSelector;
    private ExoPlayer player;
    /**
     * Integer.MAX_VALUE means no cap, and setBitRate turns any value of 0 or less into it.
     */
    private int maxBitrate = Integer.MAX_VALUE;
    private Format selectedVideoFormat;
    private TrackGroup selectedVideoGroup;

    /** The track selector a player is built with; tracks are read from the player set later. */
    public TrackHelper(Context context, Callbacks.Callback callback) {
        this.callback = callback;
        this.trackSelector = new DefaultTrackSelector(context);
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }

    public void setPlayer(ExoPlayer player) {
        // Detaches from the previous player so that its track changes no longer reach
        // onTracksChanged. A null player throws at addListener.
        if (this.player != null) {
            this.player.removeListener(this);
        }
        this.player = player;
        player.addListener(this);
    }

    /** Forgets the last source's selection, so the next source starts on automatic tracks. */
    public void reset() {
        selectedVideoFormat = null;
        selectedVideoGroup = null;
        if (player != null) {
            // Removes every override and enables all three track types again, while keeping other
            // parameters such as the bitrate bounds.
            player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().clearOverrides()
                    .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false).setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false).build());
        }
    }

    public void setBitRate(int maxVideoBitrate) {
        // For example, 0 or -1 becomes Integer.MAX_VALUE and removes the cap, while 2000000 is
        // kept as it is. The field is stored even with no player, for getMaxBitrate and logState.
        maxBitrate = maxVideoBitrate > 0 ? maxVideoBitrate : Integer.MAX_VALUE;
        if (player != null) {
            player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                    .setMaxVideoBitrate(maxBitrate).build());
        }
    }

    /** Keeps the video bitrate within min..max (0 or less for no bound). */
    public void setBitRate(int minVideoBitrate, int maxVideoBitrate) {
        // Applies the max first and then the min, in a second parameter update, and clamps a
        // negative min to 0, so -5 gives 0.
        setBitRate(maxVideoBitrate);
        if (player != null) {
            player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                    .setMinVideoBitrate(Math.max(minVideoBitrate, 0)).build());
        }
    }

    /** Logs the selected video track and the bitrate cap under the given state. */
    public void logState(String state) {
        Log.d("TrackHelper", state + " video " + (selectedVideoFormat != null ? Format.toLogString(selectedVideoFormat) : "none")
                + " maxBitrate " + maxBitrate);
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    public void setVideoTrack(String type, Object value) {
        select(C.TRACK_TYPE_VIDEO, type, value);
    }

    public void setAudioTrack(String type, Object value) {
        select(C.TRACK_TYPE_AUDIO, type, value);
    }

    public void setTextTrack(String type, Object value) {
        select(C.TRACK_TYPE_TEXT, type, value);
    }

    private void select(int trackType, String type, Object value) {
        if (player == null) {
            return;
        }
        // Drops only this type's overrides and disables the type exactly when type is "disabled",
        // so "auto" enables it again with no override.
        TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon()
                .clearOverridesOfType(trackType).setTrackTypeDisabled(trackType, "disabled".equals(type));
        if (type != null && !"disabled".equals(type) && !"auto".equals(type)) {
            // The count runs across groups, so with groups of 3 and 2 tracks the indexes are 0..2
            // and then 3..4.
            int index = 0;
            for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
                if (group.getType() != trackType) {
                    continue;
                }
                for (int track = 0; track < group.length; track++, index++) {
                    if (matches(group.getTrackFormat(track), index, type, value)) {
                        // setOverrideForType replaces any earlier override of the same type, so
                        // when several tracks match, the last one in order wins.
                        builder.setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), track));
                    }
                }
            }
        }
        // When nothing matches, the parameters are left cleared and enabled for this type, so the
        // player picks the track itself.
        player.setTrackSelectionParameters(builder.build());
    }

    private static boolean matches(Format format, int index, String type, Object value) {
        String text = String.valueOf(value);
        switch (type) {
            case "index":
                // Compares against the per-type count built in select, not against the track's
                // position inside its group.
                return value instanceof Number && ((Number) value).intValue() == index;
            case "language":
                return text.equals(format.language);
            case "title":
                return text.equals(format.label);
            case "resolution":
                // Matches on height only, so 720 matches every 720-pixel-high track, and the last
                // of them is the one selected.
                return value instanceof Number && ((Number) value).intValue() == format.height;
            default:
                // An unknown type selects nothing, which leaves the track type automatic.
                return false;
        }
    }

    public List<Map<String, Object>> getVideoTrackInfo() {
        return trackInfo(C.TRACK_TYPE_VIDEO);
    }

    public List<Map<String, Object>> getAudioTrackInfo() {
        return trackInfo(C.TRACK_TYPE_AUDIO);
    }

    public List<Map<String, Object>> getTextTrackInfo() {
        // The stream's own text tracks come first and the side-loaded ones after them. Copying
        // under the lock keeps a concurrent publishTextTracks from changing the list during the
        // copy.
        List<Map<String, Object>> tracks = trackInfo(C.TRACK_TYPE_TEXT);
        synchronized (publishedTextTracks) {
            tracks.addAll(publishedTextTracks);
        }
        return tracks;
    }

    private List<Map<String, Object>> trackInfo(int trackType) {
        List<Map<String, Object>> tracks = new ArrayList<>();
        if (player == null) {
            return tracks;
        }
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() != trackType) {
                continue;
            }
            for (int track = 0; track < group.length; track++) {
                Map<String, Object> info = new HashMap<>();
                // The index is the track's position in the returned list, which matches the
                // counting in select.
                info.put("index", tracks.size());
                info.put("selected", group.isTrackSelected(track));
                fillTrackInfo(group.getMediaTrackGroup(), group.getTrackFormat(track), info);
                tracks.add(info);
            }
        }
        return tracks;
    }

    public Format getSelectedVideoFormat() {
        return selectedVideoFormat;
    }

    public TrackGroup getSelectedVideoGroup() {
        return selectedVideoGroup;
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() != C.TRACK_TYPE_VIDEO) {
                continue;
            }
            for (int track = 0; track < group.length; track++) {
                Format format = group.getTrackFormat(track);
                // Takes only the first selected video track whose format differs from the
                // remembered one and runs the callback once for that change. The first selection
                // after construction or reset always counts, because the remembered format is null
                // then.
                if (group.isTrackSelected(track) && !format.equals(selectedVideoFormat)) {
                    selectedVideoFormat = format;
                    selectedVideoGroup = group.getMediaTrackGroup();
                    callback.run();
                    return;
                }
            }
        }
    }

    /** The script's side-loaded text tracks replace the ones it handed in before. */
    public static void publishTextTracks(ArrayList<Map<String, Object>> vttTrackInfo) {
        synchronized (publishedTextTracks) {
            // Clears the list even when vttTrackInfo is null, so passing null removes every
            // side-loaded track.
            publishedTextTracks.clear();
            if (vttTrackInfo != null) {
                publishedTextTracks.addAll(vttTrackInfo);
            }
        }
    }

    /** Puts a track's id, group, language, title, mime type, bitrate and (for video) size into data. */
    public static void fillTrackInfo(TrackGroup trackGroup, Format format, Map<String, Object> data) {
        data.put("trackId", format.id);
        // A null group gives a null groupId instead of throwing.
        data.put("groupId", trackGroup != null ? trackGroup.id : null);
        data.put("language", format.language);
        data.put("title", format.label);
        data.put("mimeType", format.sampleMimeType);
        data.put("codecs", format.codecs);
        data.put("bitrate", format.bitrate);
        // The size is added for a video mime type or for any format with a known height, so a
        // format with no mime type but a height still reports its width and height.
        if (MimeTypes.isVideo(format.sampleMimeType) || format.height != Format.NO_VALUE) {
            data.put("width", format.width);
            data.put("height", format.height);
        }
    }
}
