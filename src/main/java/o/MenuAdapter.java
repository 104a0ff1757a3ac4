package o;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlaybackException;

/**
 * Reports a count, a name, support flags and a position for a Format; the last two may throw
 * ExoPlaybackException.
 */
public interface MenuAdapter {
    int getCount();

    int getSupportFlags() throws ExoPlaybackException;

    int getPosition(Format format) throws ExoPlaybackException;

    String getName();
}
