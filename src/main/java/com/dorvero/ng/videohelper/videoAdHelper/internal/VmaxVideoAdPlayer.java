/*
 * Plays a video from a URI onto a TextureView by wrapping one MediaPlayer, and implements
 * MediaPlayerControl so a media controller can drive it. Two state fields steer it: mCurrentState
 * is what the player has reached, and mTargetState is what callers asked for. A start() or
 * seekTo() issued before preparation finishes is remembered and applied when the prepared callback
 * fires. setVideoURI() calls prepareMedia(), which builds the player, sets source, audio
 * attributes and surface, and prepares asynchronously. Player callbacks pass through lambda fields
 * into private handlers that update state and then call the caller's listeners; suspend() releases
 * the player keeping its position, and resume() rebuilds it.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.widget.MediaController.MediaPlayerControl;

import com.dorvero.ng.utilities.VmaxLogger;

/**
 * Only a Context constructor exists, so the view cannot be inflated from XML with attributes; the
 * lint warning about that is suppressed.
 */
@SuppressLint("ViewConstructor")
public final class VmaxVideoAdPlayer extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayerControl{


    // All possible internal states
    public enum PlayerState {
        /**
         * isInPlaybackState() treats only ERROR, IDLE and PREPARING as not playable; every other
         * value lets control calls reach the player, provided one exists.
         */
        STATE_ERROR,
        STATE_IDLE,
        STATE_PREPARING,
        STATE_PREPARED,
        STATE_PLAYING,
        STATE_PAUSED,
        STATE_PLAYBACK_COMPLETED,
        STATE_SUSPEND,
        STATE_RESUME,
        STATE_SUSPEND_UNSUPPORTED
    }

    /**
     * Read by prepareMedia() as the data source; set only through setVideoURI().
     */
    private Uri mUri;
    private Context mContext;
    private MediaPlayer mMediaPlayer;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    /**
     * The current state is what the player has actually reached, while the target state is the
     * caller's request, read by onPreparedListener() to decide whether to start.
     */
    private PlayerState mCurrentState = PlayerState.STATE_IDLE;
    private PlayerState mTargetState = PlayerState.STATE_IDLE;
    /**
     * Last percentage from the buffering callback, reset to 0 for each new player.
     */
    private int mCurrentBufferPercentage;
    /**
     * Holds milliseconds only while no playable player exists; once a seek reaches the player,
     * seekTo() stores 0, which means no pending seek.
     */
    private int mSeekWhenPrepared;  // recording the seek position while preparing
    /**
     * -1 means unknown; getDuration() caches the first positive value the player reports.
     */
    private int mDuration;
    /**
     * All three stay false until the first prepared callback sets them true, and no shown code
     * clears them.
     */
    private boolean mCanPause;
    private boolean mCanSeekBack;
    private boolean mCanSeekForward;

    /**
     * Caller-supplied listeners, each invoked after the matching internal handler has updated
     * state; they receive mMediaPlayer rather than the callback's argument.
     */
    private OnCompletionListener mOnCompletionListener;
    private OnPreparedListener mOnPreparedListener;
    private OnErrorListener mOnErrorListener;

    /**
     * Together with surfaceTextureObj, lets prepareMedia() attach a surface that became available
     * before the player existed.
     */
    private boolean isSurfaceAvailable;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean isFullScreen;
    private SurfaceTexture surfaceTextureObj;

    public final boolean isFullScreen() {
        return isFullScreen;
    }

    public final void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public final boolean isSurfaceAvailable() {
        return isSurfaceAvailable;
    }

    public final void setSurfaceAvailable(boolean isSurfaceAvailable) {
        this.isSurfaceAvailable = isSurfaceAvailable;
    }

    public final SurfaceTexture getSurfaceTextureObj() { return surfaceTextureObj; }

    public final void setSurfaceTextureObj(SurfaceTexture surfaceTextureObj) { this.surfaceTextureObj = surfaceTextureObj; }

    public final void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.mOnPreparedListener = onPreparedListener;
    }

    public final void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.mOnCompletionListener = onCompletionListener;
    }

    public final void setOnErrorListener(OnErrorListener onErrorListener) {
        this.mOnErrorListener = onErrorListener;
    }

    public final OnPreparedListener getMPreparedListener() {
        return mPreparedListener;
    }

    /**
     * prepareMedia() registers this field only when it creates a player, so a replacement affects
     * the next player, not the current one; the built-in handler is what moves mCurrentState to
     * STATE_PREPARED.
     */
    public final void setMPreparedListener(final OnPreparedListener preparedListener) {
        this.mPreparedListener = preparedListener;
    }

    public final OnVideoSizeChangedListener getMSizeChangedListener() {
        return mSizeChangedListener;
    }

    public final void setMSizeChangedListener(final OnVideoSizeChangedListener sizeChangedListener) {
        this.mSizeChangedListener = sizeChangedListener;
    }

    /**
     * Keeps the video dimensions current for onMeasure(), reading them from the player rather than
     * from the callback arguments.
     */
    private OnVideoSizeChangedListener mSizeChangedListener = (mp, width, height) -> {
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();
    };
    /**
     * Each lambda forwards to a private method so the handlers can use and change the view's
     * state; the objects are registered once, when prepareMedia() creates the player.
     */
    private OnPreparedListener mPreparedListener = mp -> VmaxVideoAdPlayer.this.onPreparedListener(mp);
    private OnCompletionListener mCompletionListener =  mp -> VmaxVideoAdPlayer.this.onCompletionListener(mp);
    private OnErrorListener mErrorListener = (mp, what, extra) -> VmaxVideoAdPlayer.this.onErrorListener(mp, what, extra);
    private OnBufferingUpdateListener mBufferingUpdateListener = (mp, percent) -> VmaxVideoAdPlayer.this.onBufferingUpdateListener(mp, percent);

    /**
     * The state is set to STATE_PREPARED first so that the seekTo() and start() calls below pass
     * isInPlaybackState(); the caller's listener runs before any pending seek or automatic start.
     */
    private final void onPreparedListener(MediaPlayer mp) {
        mCurrentState = PlayerState.STATE_PREPARED;

        VmaxLogger.Companion.showDebugLog("OnPreparedListener:");

        try {

            mCanPause = true;
            mCanSeekBack = true;
            mCanSeekForward = true;

            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mMediaPlayer);
            }

            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();

            // seekTo() now reaches the player because the state is prepared, and it stores 0 back
            // into mSeekWhenPrepared.
            int seekToPosition = mSeekWhenPrepared;  // mSeekWhenPrepared may be changed after seekTo() call
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }

            // Every branch starts playback when the target is STATE_PLAYING, whatever the video
            // and surface sizes; for example, a start() made while preparing set the target, so
            // playback begins here.
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                if (mSurfaceWidth == mVideoWidth && mSurfaceHeight == mVideoHeight) {
                    // We didn't actually change the size (it was already at the size
                    // we need), so we won't get a "surface changed" callback, so
                    // start the video here instead of in the callback.
                    if (mTargetState == PlayerState.STATE_PLAYING) {
                        start();
                    }
                } else if (mTargetState == PlayerState.STATE_PLAYING) {
                    // A texture view gets no "surface changed" callback that would start it, so
                    // the video is started here as well.
                    start();
                }
            }else {
                if (mTargetState == PlayerState.STATE_PLAYING){
                    start();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
            VmaxLogger.Companion.showDebugLog("Native Video Media player exception");
        }
    }

    /**
     * Setting the target too means a later preparation does not restart playback unless start() is
     * called again.
     */
    private final void onCompletionListener(MediaPlayer mp) {
        mTargetState = mCurrentState = PlayerState.STATE_PLAYBACK_COMPLETED;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mMediaPlayer);
        }
    }

    /**
     * Also called directly by prepareMedia() with MEDIA_ERROR_UNKNOWN and 0. Returning true tells
     * MediaPlayer the error was handled, so it does not also call the completion listener.
     */
    private final boolean onErrorListener(MediaPlayer mp, int framework_err, int impl_err) {
        VmaxLogger.Companion.showDebugLog("Error: " + framework_err + ',' + impl_err);
        mTargetState = mCurrentState = PlayerState.STATE_ERROR;

        if (mOnErrorListener != null) {
            mOnErrorListener.onError(mMediaPlayer, framework_err, impl_err);
        }
        return true;
    }

    private final void onBufferingUpdateListener(MediaPlayer mp, int percent) {
        mCurrentBufferPercentage = percent;
    }

    /**
     * Registers itself as the surface listener, so the surface can be attached whether the texture
     * or the player appears first.
     */
    public VmaxVideoAdPlayer(Context context) {
        super(context);
        this.mContext = context;
        initVideoView(this.mContext);
        setSurfaceTextureListener(this);
    }

    /**
     * Initialize all the variable values
     */
    private void initVideoView(Context context) {
        mVideoWidth = 0;
        mVideoHeight = 0;

        setFocusable(true);
        setFocusableInTouchMode(true);

        mCurrentState = PlayerState.STATE_IDLE;
        mTargetState  = PlayerState.STATE_IDLE;

        mContext = context;
    }

    /**
     * A non-null player is also required, so after suspend() or a release, control calls only
     * record targets.
     */
    private final boolean isInPlaybackState() {
        if (mMediaPlayer != null && mCurrentState != PlayerState.STATE_ERROR && mCurrentState != PlayerState.STATE_IDLE && mCurrentState != PlayerState.STATE_PREPARING) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing when a player already exists, so calling setVideoURI() again without
     * stopPlayback() keeps the old source.
     */
    private final void prepareMedia(){
        try {
            VmaxLogger.Companion.showDebugLog("prepareMedia");

            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setOnPreparedListener(mPreparedListener);
                mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
                // Duration is unknown until getDuration() asks a playable player.
                mDuration = -1;
                mMediaPlayer.setOnCompletionListener(mCompletionListener);
                mMediaPlayer.setOnErrorListener(mErrorListener);
                mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
                mCurrentBufferPercentage = 0;

                // A failed setDataSource is logged and reported to the error listener, the player
                // is released, and both states stay STATE_ERROR.
                try {
                    Context context = mContext;
                    Uri uri = mUri;
                    mMediaPlayer.setDataSource(context, uri);
                } catch (Exception e){
                    e.printStackTrace();
                    onErrorListener(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                    release(false);
                    mCurrentState = PlayerState.STATE_ERROR;
                    return;
                }

                // Audio attributes are set before prepareAsync(), as MediaPlayer requires for them
                // to take effect.
                AudioAttributes audioAttr = new AudioAttributes.Builder()
                                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                            .build();

                mMediaPlayer.setAudioAttributes(audioAttr);

                // A failure here is only logged, and preparation continues without a surface.
                try {
                    if (isSurfaceAvailable && surfaceTextureObj != null) {
                        mMediaPlayer.setSurface(new Surface(surfaceTextureObj));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // prepareAsync() returns at once; onPreparedListener() or onErrorListener() runs
                // later.
                mMediaPlayer.prepareAsync();
                mCurrentState = PlayerState.STATE_PREPARING;
            }
        }  catch (Exception e) {
            VmaxLogger.Companion.showDebugLog("prepareMedia Exception");
            e.printStackTrace();
            mTargetState = mCurrentState = PlayerState.STATE_ERROR;
        }
    }

    /**
     * Resets, then releases and drops the player, leaving the state IDLE. With false, mTargetState
     * survives, which suspend() and the data-source failure path rely on; without a player nothing
     * changes.
     */
    private final void release(boolean cleartargetstate) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnBufferingUpdateListener(null);
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = PlayerState.STATE_IDLE;
            if (cleartargetstate) {
                mTargetState = mCurrentState;
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // Any exception while attaching the surface moves both states to STATE_ERROR. Without a
        // player yet, the surface is attached later in prepareMedia().
        try {
            isSurfaceAvailable = true;
            surfaceTextureObj = surfaceTexture;
            if (mMediaPlayer != null) {
                Surface s = new Surface(surfaceTexture);
                mMediaPlayer.setSurface(s);
            }
        }catch (Exception e){
            e.printStackTrace();
            mTargetState = mCurrentState = PlayerState.STATE_ERROR;
        }
    }


    /**
     * Returning false keeps TextureView from releasing the SurfaceTexture itself; the stored
     * reference is released later by stopPlayback().
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        surfaceTextureObj = surfaceTexture;
        isSurfaceAvailable = false;
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        // Only the reference is refreshed; the player is not told about the new size.
        surfaceTextureObj = surfaceTexture;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        surfaceTextureObj = surfaceTexture;
    }

    public boolean onTrackballEvent(MotionEvent event) {
        return false;
    }

    /**
     * Fits the video's aspect ratio inside the given size. For 1080x1920 and a 1920x1080 video, w
     * = 1920*1920/1080 = 3413 exceeds 1080, so the height becomes 1080*1080/1920 = 607 and the
     * view measures 1080x607. Without known video dimensions, the full size is used.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (mVideoWidth != 0 && mVideoHeight != 0) {
            int w = height * mVideoWidth / mVideoHeight;
            int h;
            if (width < w) {
                h = width * mVideoHeight / mVideoWidth;
                setMeasuredDimension(width, h);
            } else {
                h = height * mVideoWidth / mVideoHeight;
                setMeasuredDimension(h, height);
            }
        } else {
            setMeasuredDimension(width, height);
        }
    }

    /**
     * Clears any pending seek so a new source starts from 0, then prepares.
     */
    public final void setVideoURI(Uri uri) {
        mUri = uri;
        mSeekWhenPrepared = 0;
        this.invalidate();
        this.requestLayout();
        prepareMedia();
    }

    /**
     * Sets both channels to the same level, and is ignored when no player exists, so it must be
     * repeated for each player that prepareMedia() or resume() creates.
     */
    public final void setVolume(float volume) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * Unlike release(), this stops first, clears the prepared listener, releases the stored
     * SurfaceTexture and resets both states to IDLE. Any exception is only logged, leaving the
     * fields as they were at that point.
     */
    public final void stopPlayback() {
        try {
            VmaxLogger.Companion.showDebugLog("VmaxVideoAdPlayer stopPlayback() called");
            if (mMediaPlayer != null){
                MediaPlayer player = mMediaPlayer;
                player.stop();
                player = mMediaPlayer;
                player.setOnPreparedListener(null);
                player = mMediaPlayer;
                player.setOnCompletionListener(null);
                player = mMediaPlayer;
                player.setOnBufferingUpdateListener(null);
                player = mMediaPlayer;
                player.reset();
                player = mMediaPlayer;
                player.release();
                mMediaPlayer = null;
                if (surfaceTextureObj != null) {
                    surfaceTextureObj.release();
                }
                mTargetState = mCurrentState = PlayerState.STATE_IDLE;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before preparation only the target is recorded, and onPreparedListener() starts playback
     * later.
     */
    public void start() {
        if (isInPlaybackState()) {
            VmaxLogger.Companion.showDebugLog("Media player start : ");
            this.invalidate();
            this.requestLayout();
            mMediaPlayer.start();
            mCurrentState = PlayerState.STATE_PLAYING;
        }
        mTargetState = PlayerState.STATE_PLAYING;
    }

    /**
     * The player is paused only if it is actually playing, but the target always becomes PAUSED,
     * so a pending preparation will not start playback on its own.
     */
    public void pause() {
        if (isInPlaybackState()) {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    VmaxLogger.Companion.showDebugLog("Media player pause : ");
                    mMediaPlayer.pause();
                    mCurrentState = PlayerState.STATE_PAUSED;
                }
            }
        }

        mTargetState = PlayerState.STATE_PAUSED;
    }

    /**
     * Saves the position in mSeekWhenPrepared, then releases the player while keeping the target,
     * and marks the state so resume() knows to rebuild.
     */
    public final void suspend() {
        if (isInPlaybackState()) {
            mSeekWhenPrepared = mMediaPlayer.getCurrentPosition();
            release(false);
            mCurrentState = PlayerState.STATE_SUSPEND_UNSUPPORTED;
            VmaxLogger.Companion.showDebugLog("Unable to suspend video. Release MediaPlayer.");
        }

    }

    /**
     * After suspend(), prepareMedia() builds a new player and start() only sets the target,
     * because the state is PREPARING. For example, suspended at 42000 ms, the prepared callback
     * seeks to 42000 and starts playback.
     */
    public final void resume() {
        if (mCurrentState == PlayerState.STATE_SUSPEND_UNSUPPORTED) {
            prepareMedia();
            start();
        } else if ((mMediaPlayer != null && mCurrentState == PlayerState.STATE_PAUSED) || mCurrentState == PlayerState.STATE_SUSPEND) {
            start();
        }
    }

    /**
     * Returns -1 outside a playback state, and clears the cache then, so the next player's
     * duration is read fresh.
     */
    public int getDuration() {
        if (isInPlaybackState()) {
            if (this.mDuration > 0) {
                return this.mDuration;
            } else {
                if (this.mMediaPlayer != null) {
                    mDuration = mMediaPlayer.getDuration();
                }
            }
            return this.mDuration;
        } else {
            mDuration = -1;
            return this.mDuration;
        }
    }

    /**
     * Returns 0 when no playable player exists or the player throws IllegalStateException.
     */
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            try {
                if (this.mMediaPlayer !=null ) {
                    return this.mMediaPlayer.getCurrentPosition();
                }
            }catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * With a playable player the seek is applied now and 0 is stored; otherwise the position waits
     * for onPreparedListener().
     */
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            msec = 0;
        }
        mSeekWhenPrepared = msec;
    }

    /**
     * Asks the player only when in a playback state; otherwise it reports false.
     */
    public boolean isPlaying() {
        if (isInPlaybackState()) {
            if (mMediaPlayer.isPlaying()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getBufferPercentage() {
        // Reports 0 without a player, even though the last percentage is kept until the next
        // player resets it.
        if (mMediaPlayer != null) {
            return mCurrentBufferPercentage;
        } else {
            return 0;
        }
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * These three report the flags that onPreparedListener() sets.
     */
    @Override
    public boolean canPause() {
        return mCanPause;
    }

    @Override
    public boolean canSeekBackward() {
        return mCanSeekBack;
    }

    @Override
    public boolean canSeekForward() {
        return mCanSeekForward;
    }
}
