/*
 * Builds a video player with a loader and play, pause, mute and unmute controls on top, driven by
 * a flow element's video settings and the step type. The constructor runs setUpViews once. It
 * creates the buttons, points the player at a remote URL or a cached file, and adds children in an
 * order set by overlay mode and whether the step type is "PIPVIDEO". A one-shot first-frame
 * listener applies looping and the initial mute state. The static click entry points forward to
 * private handlers, and setState moves the mute buttons when a picture-in-picture container is
 * shown or hidden.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.media3.common.Player;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.io.File;

import o.AnimationLoader;
import o.CampaignPresenter;
import o.FlowElement;
import o.FlowStep;
import o.ViewUtils;
import internal.MuteClickListener;
import internal.PauseClickListener;
import internal.PlayClickListener;
import internal.PlaybackMonitor;
import internal.PlayerEventListener;
import internal.ToggleControlsClickListener;
import internal.UnmuteClickListener;
import internal.VideoConfig;

public class VideoOverlayView extends FrameLayout {
    public Context context;
    public VideoPlayerView playerView;
    public ImageView playButton, pauseButton;
    public ImageView muteButton, unmuteButton;
    public View pipContainer;
    public FlowElement model;
    public FlowStep details;
    public LottieAnimationView loadingView;
    public CampaignPresenter.ActionListener eventTracker;
    /**
     * Extra pixels added to the second margin of the mute buttons in the expanded PIP layout. It
     * is set from the video's aspect in setUpViews and can only grow in setState.
     */
    public int leftOffset = 0;
    public PlayerEventListener playerEventListener;

    public VideoOverlayView(Context context, FlowElement model, View pipContainer, FlowStep details, PlayerEventListener playerEventListener, CampaignPresenter.ActionListener eventTracker) {
        super(context);
        this.context = context;
        this.model = model;
        this.pipContainer = pipContainer;
        this.details = details;
        this.playerEventListener = playerEventListener;
        this.eventTracker = eventTracker;
        setUpViews();
    }

    private void layoutPipButtons() {
        // Uses pipButtonSize and adds leftOffset, unlike layoutMuteButtons, which uses
        // muteButtonSize and the plain margin.
        int p12Wdp = (int) ViewUtils.dpToPx(model.video.pipButtonSize);
        ViewUtils.setSquareSize(muteButton, p12Wdp, 0, (int) ViewUtils.dpToPx(model.video.buttonMargin), (int) ViewUtils.dpToPx(model.video.buttonMargin) + leftOffset, 0);
        ViewUtils.setSquareSize(unmuteButton, p12Wdp, 0, (int) ViewUtils.dpToPx(model.video.buttonMargin), (int) ViewUtils.dpToPx(model.video.buttonMargin) + leftOffset, 0);
    }

    private void toggleControls() {
        if (playButton == null || pauseButton == null) return;
        // Acts only when neither button is showing, so a tap while a control is visible does
        // nothing.
        if (playButton.getVisibility() != View.VISIBLE && pauseButton.getVisibility() != View.VISIBLE) {
            if (!playerView.isVideoPlaying()) {
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
                playButton.bringToFront();
            } else {
                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                pauseButton.bringToFront();
                // The pause button is shown only briefly during playback and hides itself after
                // 2000 ms, while the play button stays up while paused.
                postDelayed(this::hidePauseButton, 2000);
            }
        }
    }

    private void pauseIfPlaying() {
        if (playerView.isVideoPlaying()) {
            playerView.pauseVideo();
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    private void layoutMuteButtons() {
        int p12Wdp = (int) ViewUtils.dpToPx(model.video.muteButtonSize);
        ViewUtils.setSquareSize(muteButton, p12Wdp, 0, (int) ViewUtils.dpToPx(model.video.buttonMargin), (int) ViewUtils.dpToPx(model.video.buttonMargin), 0);
        ViewUtils.setSquareSize(unmuteButton, p12Wdp, 0, (int) ViewUtils.dpToPx(model.video.buttonMargin), (int) ViewUtils.dpToPx(model.video.buttonMargin), 0);
    }

    public void setUpViews() {

        LayoutParams fill = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        fill.gravity = Gravity.CENTER;

        int sixty = (int) ViewUtils.dpToPx(40);
        // Both dimensions come in pixels. For a 1080x1920 screen and a 1920x1080 video:
        // 1080*1080/1920 = 607 in integer math, then (1920-607)/2 = 656. The multiplication runs
        // before the division, and videoWidth must be non-zero whenever videoHeight is.
        if (model.video.videoHeight != 0) {
            // Half of the screen height left over by the video scaled to the screen width
            leftOffset = (ViewUtils.getScreenHeight() - model.video.videoHeight * ViewUtils.getScreenWidth() / model.video.videoWidth) / 2;
        }

        playButton = ViewUtils.createImageView(context, model.video.playIcon, sixty, Gravity.CENTER, 0, 0, 0, 0);
        if (playButton != null) {
            playButton.setOnClickListener(new PlayClickListener(this));
        }

        pauseButton = ViewUtils.createImageView(context, model.video.pauseIcon, sixty, Gravity.CENTER, 0, 0, 0, 0);
        if (pauseButton != null) {
            pauseButton.setVisibility(GONE);
            pauseButton.setOnClickListener(new PauseClickListener(this));
        }

        // sixty already holds pixels, so it is used as is here.
        int p12Wdp = sixty;
        // details.type must be non-null, since equals is called on it here and in several later
        // checks.
        String position = details.type;
        if (position.equals("PIPVIDEO")) {
            // Only PIP steps size the mute buttons from muteButtonSize; other steps use the same
            // 40dp as play and pause.
            p12Wdp = (int) ViewUtils.dpToPx(model.video.muteButtonSize);
        }

        muteButton = ViewUtils.createImageView(context, model.video.muteIcon, p12Wdp, Gravity.BOTTOM | Gravity.RIGHT, 0, (int) ViewUtils.dpToPx(model.video.buttonMargin), (int) ViewUtils.dpToPx(model.video.buttonMargin), 0);
        if (muteButton != null) {
            // Both stay hidden until the first rendered frame picks which one to show from the
            // muted setting.
            muteButton.setVisibility(INVISIBLE);
            muteButton.setOnClickListener(new MuteClickListener(this));
        }

        unmuteButton = ViewUtils.createImageView(context, model.video.unmuteIcon, p12Wdp, Gravity.BOTTOM | Gravity.RIGHT, 0, (int) ViewUtils.dpToPx(model.video.buttonMargin), (int) ViewUtils.dpToPx(model.video.buttonMargin), 0);
        if (unmuteButton != null) {
            unmuteButton.setVisibility(INVISIBLE);
            unmuteButton.setOnClickListener(new UnmuteClickListener(this));
        }

        position.equals("PIPVIDEO");
        // The third argument is true only when the element's width and height are both -1.
        playerView = new VideoPlayerView(context, null, (model.width == -1 && model.height == -1), playerEventListener);
        playerView.setHeightVideo(model.video.videoHeight);
        playerView.setWidthVideo(model.video.videoWidth);
        playerView.setLayoutParams(fill);
        String videoUrl = VideoConfig.getVideoUrl(model);
        // Remote URLs are streamed directly; anything else is resolved through the video cache
        // path and played as a file URI.
        if (VideoConfig.isRemoteUrl(videoUrl)) {
            playerView.setVideoURI(Uri.parse(videoUrl));
        } else {
            String strPath = ViewUtils.getVideoCachePath(context, videoUrl);
            if (videoUrl != null) playerView.setVideoURI(Uri.fromFile(new File(strPath)));
        }

        playerView.setClipToOutline(true);

        if (model.video.autoPlay) {
            playerView.playVideo();
            if(playButton != null) {
                playButton.setVisibility(GONE);
            }
        } else {
            if(playButton != null) {
                playButton.setVisibility(VISIBLE);
            }
        }
        // The player is added before the loader and controls, so those later children draw above
        // it.
        addView(playerView);

        // loaderAnimation must be non-null; an empty string means no loader is shown.
        if (!model.video.loaderAnimation.isEmpty()) {
            loadingView = new LottieAnimationView(getContext());
            loadingView.setRepeatCount(LottieDrawable.INFINITE);
            AnimationLoader.load(context, loadingView, model.video.loaderAnimation);
            int sizedp = (int) ViewUtils.dpToPx(model.video.loaderSize);

            LayoutParams loaderParams = new FrameLayout.LayoutParams(sizedp, sizedp);
            loaderParams.gravity = Gravity.CENTER;
            loadingView.setLayoutParams(loaderParams);
            loadingView.playAnimation();
            addView(loadingView);

        }

        // In overlay mode the PIP container is added hidden, and the mute buttons are added only
        // for PIP steps. Play, pause and tap-to-toggle are omitted. Otherwise every control is
        // added and a tap on the view toggles them.
        if(model.video.overlayEnabled) {
            if(pipContainer != null) addView(pipContainer);
            if(pipContainer != null) pipContainer.setVisibility(INVISIBLE);
            if(muteButton != null && unmuteButton != null) {
                if (position.equals("PIPVIDEO")) {
                    addView(muteButton);
                    addView(unmuteButton);
                }
            }
        } else {
            if(playButton != null && pauseButton != null) {
                addView(playButton);
                addView(pauseButton);
            }
            if(muteButton != null && unmuteButton != null) {
                addView(muteButton);
                addView(unmuteButton);
            }
            setOnClickListener(new ToggleControlsClickListener(this));
        }



        playerView.setVideoStatusListener(new VideoPlayerView.StatusListener() {
            @Override
            public void onLoadingFinished() {
                if (loadingView != null) {
                    loadingView.setVisibility(GONE);
                }
            }

            @Override
            public void onLoadingStarted() {
                if (loadingView != null) {
                    loadingView.setVisibility(VISIBLE);
                }
            }
        });

        // This listener removes itself on the first rendered frame, so the setup inside runs only
        // once.
        playerView.setOnPlayerListener(new Player.Listener() {

            @Override
            public void onRenderedFirstFrame() {
                PlaybackMonitor.onFirstFrameRendered();
                try {
                    playerView.getPlayer().removeListener(this);
                    // For PIP steps the container stays hidden here because setState controls it.
                    if (pipContainer != null && model.video.overlayEnabled && !details.type.equals("PIPVIDEO")) {
                        pipContainer.setVisibility(VISIBLE);
                    }
                    if (playButton != null) {
                        playButton.setVisibility(GONE);
                    }

                    if (model.video.loop) {
                        playerView.getPlayer().setRepeatMode(Player.REPEAT_MODE_ALL);
                    }

                    if (muteButton != null && unmuteButton != null) {
                        // A muted start shows the unmute button, so the visible button is always
                        // the action a tap would take.
                        if (model.video.muted) {
                            playerView.muteVideo();
                            muteButton.setVisibility(GONE);
                            unmuteButton.setVisibility(VISIBLE);
                        } else {
                            playerView.unmuteVideo();
                            muteButton.setVisibility(VISIBLE);
                            unmuteButton.setVisibility(GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    public void setState(boolean expanded) {
        if (pipContainer == null) return;
        // Only PIP steps react; for other types the call does nothing.
        if (details.type.equals("PIPVIDEO")) {
            if (expanded) {
                pipContainer.setVisibility(View.VISIBLE);
                if (pipContainer.getHeight() != ViewUtils.getScreenHeight()) {
                    // The offset is raised to the container's height unless the container fills
                    // the screen height. With leftOffset 656, a 300px container leaves 656, while
                    // an 800px container makes it 800.
                    leftOffset = Math.max(leftOffset, pipContainer.getHeight());
                }
                if(muteButton != null && unmuteButton != null) {
                    // Posting on muteButton runs the relayout after the visibility change rather
                    // than during it.
                    muteButton.post(this::layoutPipButtons);
                }
            } else {
                pipContainer.setVisibility(View.INVISIBLE);
                if(muteButton != null && unmuteButton != null) {
                    // The collapsed layout ignores leftOffset, so a raised offset has no effect
                    // until the next expand.
                    muteButton.post(this::layoutMuteButtons);
                }
            }

            // Both calls are needed so the new button margins and container visibility are
            // measured and drawn.
            invalidate();
            requestLayout();
        }
    }

    private void mute() {
        if (eventTracker != null) {
            // The action is reported before the player state changes, tagged with the step id.
            eventTracker.onAction(details.id, "MUTE", "MUTE", null, "ANDROID", false, false);
        }
        playerView.muteVideo();
        muteButton.setVisibility(INVISIBLE);
        unmuteButton.setVisibility(VISIBLE);
    }

    private void unmute() {
        if (eventTracker != null) {
            eventTracker.onAction(details.id, "UNMUTE", "UNMUTE", null, "ANDROID", false, false);
        }
        playerView.unmuteVideo();
        muteButton.setVisibility(VISIBLE);
        unmuteButton.setVisibility(GONE);

    }

    private void hidePauseButton() {
        pauseButton.setVisibility(GONE);
    }

    private void startPlayback() {
        // Does nothing while already playing, so repeated taps cannot restart playback.
        if (!playerView.isVideoPlaying()) {
            playerView.playVideo();
            playButton.setVisibility(GONE);
            pauseButton.setVisibility(GONE);
        }
    }

    // Entry points used by the click listeners
    public static void onPauseClicked(VideoOverlayView view) {
        view.pauseIfPlaying();
    }

    /**
     * Restores the non-PIP mute button layout from outside the class, without leftOffset.
     */
    public static void applyMuteButtonsLayout(VideoOverlayView view) {
        view.layoutMuteButtons();
    }

    public static void onUnmuteClicked(VideoOverlayView view) {
        view.unmute();
    }

    public static void onMuteClicked(VideoOverlayView view) {
        view.mute();
    }

    public static void onViewClicked(VideoOverlayView view) {
        view.toggleControls();
    }

    public static void onPlayClicked(VideoOverlayView view) {
        view.startPlayback();
    }
}
