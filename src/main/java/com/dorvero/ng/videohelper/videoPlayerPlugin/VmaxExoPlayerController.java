package com.dorvero.ng.videohelper.videoPlayerPlugin;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.dorvero.ng.vasthelper.util.VmaxVastMediaSelector;

/**
 * One ExoPlayer and the view it plays in, for one ad's media: tells its listener once the media is
 * ready, when it has played to the end, and when playback fails. Times are in milliseconds.
 */
public final class VmaxExoPlayerController {
    private final ExoPlayer exoPlayer;
    private final PlayerView playerView;
    private VmaxExoPlayerListener exoPlayerListener;
    private boolean prepared;

    /** What the player tells the plugin that drives it. */
    public interface VmaxExoPlayerListener {
        void onPrepared();

        void onComplete();

        void onError(PlaybackException playbackException);
    }

    public VmaxExoPlayerController(Context context) {
        exoPlayer = new ExoPlayer.Builder(context).build();
        playerView = new PlayerView(context);
        playerView.setUseController(false);
        playerView.setPlayer(exoPlayer);
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (exoPlayerListener == null) return;
                if (playbackState == Player.STATE_READY && !prepared) {
                    prepared = true;
                    exoPlayerListener.onPrepared();
                } else if (playbackState == Player.STATE_ENDED) {
                    exoPlayerListener.onComplete();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (exoPlayerListener != null) exoPlayerListener.onError(error);
            }
        });
    }

    public void setExoPlayerListener(VmaxExoPlayerListener exoPlayerListener) {
        this.exoPlayerListener = exoPlayerListener;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    /** Streaming media is played as HLS; progressive media as the file its url names. */
    public void prepareExoPlayer(Uri uri, VmaxVastMediaSelector.MediaType mediaType) {
        MediaItem.Builder item = new MediaItem.Builder().setUri(uri);
        if (mediaType == VmaxVastMediaSelector.MediaType.STREAMING) {
            item.setMimeType(MimeTypes.APPLICATION_M3U8);
        }
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.setMediaItem(item.build());
        exoPlayer.prepare();
    }

    /** -1 until the media's duration is known. */
    public long getDuration() {
        long duration = exoPlayer.getDuration();
        return duration == C.TIME_UNSET ? -1 : duration;
    }

    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }

    public void setVolume(float volume) {
        exoPlayer.setVolume(volume);
    }

    public void start() {
        exoPlayer.setPlayWhenReady(true);
    }

    public void pause() {
        exoPlayer.setPlayWhenReady(false);
    }

    public void resume() {
        exoPlayer.setPlayWhenReady(true);
    }

    public void seekTo(int positionMs) {
        exoPlayer.seekTo(positionMs);
    }

    /** Stops playback and takes the player off its view. */
    public void close() {
        exoPlayer.stop();
        playerView.setPlayer(null);
    }

    public void release() {
        exoPlayer.release();
    }
}
