package so.plotline.insights.FlowViews;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * The SDK's video view: one ExoPlayer drawing into a texture. With fill set the video takes the
 * view's whole size; otherwise the view keeps the video's aspect (from setWidthVideo and
 * setHeightVideo) within the width it is given. The player is released once the view has left its
 * window.
 */
public class VideoPlayerView extends FrameLayout {
    /** Told when the player starts buffering and when it is ready to play. */
    public interface StatusListener {
        void onLoadingFinished();

        void onLoadingStarted();
    }

    public final boolean fill;
    public final ExoPlayer player;
    public final TextureView textureView;
    public int widthVideo;
    public int heightVideo;
    public StatusListener statusListener;

    public VideoPlayerView(Context context, AttributeSet attrs, boolean fill, Player.Listener playerEventListener) {
        super(context, attrs);
        this.fill = fill;
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new ExoPlayer.Builder(context).build();
        player.setVideoTextureView(textureView);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (statusListener == null) return;
                if (playbackState == Player.STATE_BUFFERING) {
                    statusListener.onLoadingStarted();
                } else if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
                    statusListener.onLoadingFinished();
                }
            }
        });
        if (playerEventListener != null) {
            player.addListener(playerEventListener);
        }
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setWidthVideo(int width) {
        this.widthVideo = width;
    }

    public void setHeightVideo(int height) {
        this.heightVideo = height;
    }

    public void setVideoURI(Uri uri) {
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
    }

    public void setVideoStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    public void setOnPlayerListener(Player.Listener listener) {
        player.addListener(listener);
    }

    /** Playing, or about to play once it has buffered. */
    public boolean isVideoPlaying() {
        return player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED;
    }

    public void playVideo() {
        if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        player.play();
    }

    public void pauseVideo() {
        player.pause();
    }

    public void muteVideo() {
        player.setVolume(0f);
    }

    public void unmuteVideo() {
        player.setVolume(1f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fill || widthVideo <= 0 || heightVideo <= 0 || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width * heightVideo / widthVideo;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && height > MeasureSpec.getSize(heightMeasureSpec)) {
            height = MeasureSpec.getSize(heightMeasureSpec);
            width = height * widthVideo / heightVideo;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * A view moved between parents in one pass is attached again before the posted check runs and
     * keeps its player; one whose window went away pauses and releases it.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isAttachedToWindow()) {
                player.release();
            }
        });
    }
}
