/*
 * Declares the contract for a media track renderer that can also receive player messages as a
 * PlayerMessage.Target. It covers enabling with formats and a sample stream, starting, rendering
 * at a position, stopping, resetting and closing. It also exposes state queries such as ready,
 * ended and whether the stream is final. Several operations declare ExoPlaybackException or
 * IOException, which callers must handle.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.io.IOException;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.PlayerMessage;

public interface TrackRenderer extends PlayerMessage.Target {

    /**
     * Callbacks an implementation can use to signal that the renderer has become ready or has
     * reached the end of its stream.
     */
    interface Listener {
        void onEnded();

        void onReady();
    }

    SampleStream getStream();

    int getState();

    int getTrackType();

    boolean hasReadStreamToEnd();

    void maybeThrowStreamError() throws IOException;

    long getReadingPositionUs();

    /**
     * Takes new formats and a new SampleStream along with two long values, and may throw
     * ExoPlaybackException.
     */
    void replaceStream(Format[] formats, SampleStream stream, long j, long j2) throws ExoPlaybackException;

    void resetPosition(long j, long j2) throws ExoPlaybackException;

    void setCurrentStreamFinal();

    void setPlaybackSpeed(float f, float f2) throws ExoPlaybackException;

    void stop();

    /**
     * Receives the configuration, formats and stream along with flags and times; any of these can
     * make it throw ExoPlaybackException.
     */
    void enable(RendererConfiguration config, Format[] formats, SampleStream stream, long j, boolean z, boolean z2, long j2, long j3) throws ExoPlaybackException;

    boolean isReady();

    boolean isEnded();

    boolean isCurrentStreamFinal();

    String getName();

    /**
     * The payload is typed as removeActionBarHideOffset rather than Object, so this is a separate
     * overload from any handleMessage on the parent interface.
     */
    void handleMessage(int i, removeActionBarHideOffset payload);

    void render(long j) throws ExoPlaybackException;

    void reset();

    void close();

    void start() throws ExoPlaybackException;

    toMenuAdapter getTimeline();

    setCheckMarkDrawable getStreamFormat();
}
