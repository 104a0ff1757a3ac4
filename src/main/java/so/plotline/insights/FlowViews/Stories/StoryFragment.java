/*
 * Displays one story slide, chosen by the "slide_type" argument. An image slide loads its URL
 * through Glide into a hidden image view and fades it in. A video slide builds a VideoPlayerView
 * and hands the URL to a download task, whose callbacks attach and start the player. A Lottie
 * loader shows until the media is ready, and the StoryListener is told when media loads and asked
 * to pause, resume or advance. Touches go to a StoryTouchListener, which reads and writes the
 * holding flag through the static helpers.
 */
package so.plotline.insights.FlowViews.Stories;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;

import internal.ColorHelper;
import internal.DisplayUtils;
import internal.ErrorLogger;
import internal.ImageLoadListener;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import internal.LottieHelper;
import internal.ResourceIds;
import internal.StoryActions;
import internal.StoryConfig;
import internal.StoryListener;
import internal.StorySlide;
import internal.TaskExecutor;
import internal.UrlHelper;
import internal.VideoDownloadCallback;
import internal.VideoDownloader;

import so.plotline.insights.FlowViews.VideoPlayerView;

/**
 * Story Fragment holds a single story item.
 */
public class StoryFragment extends Fragment implements VideoDownloadCallback {
    public ImageView imageView;
    public LottieAnimationView loader;

    public StoryActions storyActions;
    public FrameLayout mediaContainer;
    public VideoPlayerView videoPlayer;

    /**
     * True while a long press keeps the slide paused; StoryTouchListener sets it and clears it on
     * release.
     */
    public Boolean holding = false;

    /**
     * Replaced by setStoryData; its loaderAnimation and loaderSize are read only in onCreateView,
     * so a config set after the view exists doesn't change the loader.
     */
    public StoryConfig storyData = new StoryConfig();
    public StoryListener storyListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        String url = getArguments().getString("story_url");
        String type = getArguments().getString("slide_type");
        String backgroundColor = getArguments().getString("slide_background_color");

        View view;
        // Any type other than "IMAGE", null included, inflates the video layout, but only "VIDEO"
        // later sets up a player.
        if(type != null && type.equals("IMAGE")) {
            view = inflater.inflate(ResourceIds.LayoutIds.plotline_story_fragment_layout, container, false);
        } else {
            view = inflater.inflate(ResourceIds.LayoutIds.plotline_story_video_fragment_layout, container, false);
        }

        // The colour is parsed only when ColorHelper accepts it, so Color.parseColor is not handed
        // a string it rejects.
        if(ColorHelper.isValidColor(backgroundColor)) {
            view.setBackgroundColor(Color.parseColor(backgroundColor));
        }

        loader = view.findViewById(ResourceIds.ViewIds.story_loader);

        // An empty loaderAnimation leaves the loader as inflated, with no animation and no
        // resizing.
        if (!storyData.loaderAnimation.isEmpty()) {
            loader.setRepeatCount(LottieDrawable.INFINITE);
            LottieHelper.loadAnimation(getContext(), loader, storyData.loaderAnimation);

            // loaderSize is in dp and is converted to pixels for a square loader, e.g. 48 dp on a
            // density-2 screen gives 96 × 96 px, centred in its parent.
            int size = (int) DisplayUtils.dpToPx((float) storyData.loaderSize);
            FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(size, size);
            l.gravity = Gravity.CENTER;
            loader.setLayoutParams(l);
            loader.playAnimation();
        }

        if(type != null && type.equals("IMAGE")) {
            imageView = view.findViewById(ResourceIds.ViewIds.story_image);
            // Starts fully transparent so it can fade in over 300 ms once Glide delivers the
            // image.
            imageView.setAlpha(0f);

            ((RequestBuilder) Glide.with(this).load(url).applyOptions())
                    .listener(new ImageLoadListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Target target) {
                            // Returning false leaves failure handling to Glide; the loader stays
                            // visible.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Target target, boolean isFirstResource) {
                            try {
                                // Any exception, such as a null listener, is caught and printed so
                                // the Glide callback does not throw.
                                getStoryListener(StoryFragment.this).onMediaLoaded();
                                loader.setVisibility(View.GONE);
                                imageView.animate().alpha(1f).setDuration(300).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // False lets Glide put the resource into imageView itself.
                            return false;
                        }
                    }).into(imageView);
        } else if(type != null && type.equals("VIDEO")) {

            mediaContainer = view.findViewById(ResourceIds.ViewIds.media_container);

            // Initialize video player
            FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            l.gravity = Gravity.CENTER;
            // Created before the download starts, but only added to mediaContainer in
            // onVideoReady.
            videoPlayer = new VideoPlayerView(getContext(), null, false, storyActions);
            videoPlayer.setLayoutParams(l);
            videoPlayer.setVideoStatusListener(new VideoPlayerView.VideoStatusListener() {
                @Override
                public void onLoading() {
                    try {
                        // While the player buffers, story progress is paused and the loader shown;
                        // onReady reverses both.
                        getStoryListener(StoryFragment.this).pause();
                        loader.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onReady() {
                    try {
                        getStoryListener(StoryFragment.this).resume();
                        loader.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // download video
            try {
                // This fragment is the callback, so the task reports back through onVideoReady or
                // onVideoFailed.
                TaskExecutor.execute(new VideoDownloader.DownloadTask(getContext(), url, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Attached for every slide type; the listener picks imageView or mediaContainer by the
        // same type string.
        view.setOnTouchListener(new StoryTouchListener(this, type));
        return view;
    }

    /**
     * Only the URL, type and colour go into the argument Bundle; storyActions is set straight on
     * the field and later passed to the player.
     */
    public static StoryFragment newInstance(StorySlide storyItem, StoryActions storyActions) {
        StoryFragment fragment = new StoryFragment();
        Bundle args = new Bundle();

        args.putString("story_url", storyItem.getUrl());
        args.putString("slide_type", storyItem.slideType);
        args.putString("slide_background_color", storyItem.backgroundColor);

        fragment.setArguments(args);
        fragment.storyActions = storyActions;
        return fragment;
    }

    /**
     * Static accessors used by StoryTouchListener; setHolding returns the value it stored.
     */
    public static Boolean isHolding(StoryFragment fragment) {
        return fragment.holding;
    }

    public static StoryListener getStoryListener(StoryFragment fragment) {
        return fragment.storyListener;
    }

    public static Boolean setHolding(StoryFragment fragment, Boolean holding) {
        fragment.holding = holding;
        return holding;
    }

    public void setStoryData(StoryConfig storyData) {
        this.storyData = storyData;
    }

    public void setStoryListener(StoryListener storyListener) {
        this.storyListener = storyListener;
    }

    @Override
    public void onVideoReady(String path, int videoHeight, int videoWidth) {
        try {
            if(path != null && !path.isEmpty()) {
                this.loader.setVisibility(View.GONE);
                videoPlayer.setHeightVideo(videoHeight);
                videoPlayer.setWidthVideo(videoWidth);
                storyListener.onMediaLoaded();
                if (UrlHelper.isRemoteUrl(path)) {
                    // online file
                    videoPlayer.setVideoURI(Uri.parse(path));
                } else {
                    // local file
                    videoPlayer.setVideoURI(Uri.fromFile(new File(path)));
                }
            }
            mediaContainer.addView(videoPlayer);
            // play video
            videoPlayer.startPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoFailed(Exception e) {
        // A failed download advances to the next slide through the listener, then ErrorLogger.log
        // is called.
        storyListener.next();
        e.getMessage();
        ErrorLogger.log();
    }
}
