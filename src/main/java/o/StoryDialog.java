/*
 * Plays a list of story groups full screen, showing one item of the current group at a time in a
 * ViewPager2 whose swiping is turned off. showCurrentStory loads the group's title, close icon and
 * thumbnail, gives the pager a new adapter that starts after any saved position, builds one
 * progress bar per item and draws the current item's overlay view. Once an item reports ready, an
 * ObjectAnimator fills its bar over the item's duration, while a runnable checks the bar every 100
 * ms and moves on when it reaches 100. Stepping past either end of the group list, the close
 * button, or a button action all dismiss the dialog, which clears the SDK's story-showing flag.
 */
package o;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StoryDialog extends Dialog implements StoryController {

    /**
     * Relies on storyIndex being a valid index into stories, since List.get throws otherwise.
     */
    public final StoryGroup currentStory() {
        return stories.get(storyIndex);
    }

    /**
     * Uses the pager position as an index into the group's items, so it holds only after
     * setupPager has set an adapter for this same group.
     */
    public final StoryItem currentStoryItem() {
        StoryGroup story = currentStory();
        return story.items.get(storyPager.getCurrentItem());
    }

    /**
     * Animator for the item most recently made ready; pauseStory and dismiss pause it, and
     * resumeStory resumes it only if it is paused.
     */
    public ObjectAnimator progressAnimator;
    /**
     * Polling runnable that is currently posted; stopProgressTimer removes it and sets this to
     * null.
     */
    public Runnable progressRunnable;
    public List<StoryGroup> stories;
    public int storyIndex;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, so polling
     * runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Holds the ids of items that onStoryItemReady has already seen; buildProgressBars checks it
     * to restart the bar when such an item is shown again.
     */
    public HashMap<String, Boolean> shownStories = new HashMap<>();

    public StoryConfig storyListener;

    public LinearLayout progressContainer;
    public ViewPager2 storyPager;
    private ViewPager2.OnPageChangeCallback pageListener;

    public final ViewPager2.PageTransformer pageTransformer = new StoryPageTransformer();

    public ImageView closeButton;
    public ImageView storyThumbnail;
    public MaterialTextView titleView;
    public FrameLayout storyFrame;

    public View currentView;
    public final StoryListeners.DismissListener dismissListener;


    /**
     * Maps a group id to the last saved item index; setupPager resumes after it. The constructor
     * replaces this map with the caller's, so that map must not be null.
     */
    public Map<String, Integer> storyPositions = new HashMap<>();

    public StoryDialog(Context context,
                       List<StoryGroup> storyGroups,
                       int storyIndex,
                       StoryConfig storyListener,
                       Map<String,
                               Integer> storyPositions,
                       StoryListeners.DismissListener dismissListener
    ) {
        super(context, R.style.plotline_dialog_fullscreen);
        stories = storyGroups;
        this.storyIndex = storyIndex;
        this.storyListener = storyListener;
        this.storyPositions = storyPositions;
        this.dismissListener = dismissListener;
        // The flag is set when the dialog is constructed, not when it is shown, and only dismiss
        // sets it back to false.
        SdkState.setStoryShowing(true);
    }

    @Override
    public void nextStory() {
        // With 3 groups, index 2 is the last one, so calling this there dismisses instead of
        // advancing.
        if (storyIndex < stories.size() - 1) {
            storyIndex++;
            showCurrentStory();
        } else {
            dismiss();
        }
    }

    @Override
    public void previousStory() {
        if (storyIndex > 0) {
            storyIndex--;
            showCurrentStory();
        } else {
            dismiss();
        }
    }

    @Override
    public void pauseStory() {
        // Fades the title, thumbnail, bars, close button and overlay to transparent, then halts
        // both the animator and the polling so a full bar cannot advance while paused.
        animateOut(titleView);
        animateOut(storyThumbnail);
        animateOut(progressContainer);
        animateOut(closeButton);
        animateOut(currentView);
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.pause();
        }
        stopProgressTimer();
    }

    @Override
    public void resumeStory() {
        animateIn(titleView);
        animateIn(storyThumbnail);
        animateIn(progressContainer);
        animateIn(closeButton);
        animateIn(currentView);
        if (progressAnimator != null && progressAnimator.isPaused()) {
            progressAnimator.resume();
        }
        // Posts a fresh polling runnable. The first check runs right away, so a bar that is
        // already full advances at once.
        startProgressTimer();
    }

    @Override
    public void onStoryItemReady() {
        // mark the current item as shown and animate its progress bar
        shownStories.put(currentStoryItem().id, true);
        // The bar goes from 0 to 100 over the item's duration; the polling runnable then sees 100
        // and advances.
        startProgressAnimation(currentProgressBar(), currentStoryItem());
    }

    @Override
    public void onStoryAction() {
        // find the button action of the current story item
        StoryAction transition = findButtonTransition(currentStoryItem().content);
        // If the item's content holds no BUTTON, or its button has no action, nothing is tracked
        // and the dialog stays open.
        if (transition == null) {
            return;
        }

        String type = transition.type;
        String value = transition.value;
        String identifier = transition.identifier;
        String platform = transition.platform;

        Context context = ContextUtils.getActivity(this.getContext());
        if (type != null) {
            switch (type) {
                case "REDIRECT":
                    // A REDIRECT with a value and a null platform is skipped.
                    if (value != null && "ANDROID".equals(platform)) {
                        try {
                            // A registered redirect handler takes precedence, and the URL is
                            // opened with ACTION_VIEW only when no handler is set.
                            if (SdkState.getInstance().getRedirectHandler() != null) {
                                SdkState.getInstance().getRedirectHandler().onRedirect(value);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(value));
                                if (context != null) {
                                    context.startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case "REDIRECT_TO_SETTINGS":
                    // The value only gates this action and is not passed on.
                    if (value != null) {
                        try {
                            PermissionUtils.openSettings(ContextUtils.getActivity(getContext()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case "COPY_TEXT":
                    if (value != null) {
                        try {
                            // The value must be a JSON object with copyText and copyToast. If
                            // copyText is missing, nothing is copied; if only copyToast is
                            // missing, the text is copied but no toast appears, because the
                            // exception is caught after setPrimaryClip.
                            JSONObject content = new JSONObject(value);
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("StoryKit", content.getString("copyText"));
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(context, content.getString("copyToast"), Toast.LENGTH_LONG)
                              .show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case "REQUEST_PUSH_PERMISSION":
                    if (value != null) {
                        try {
                            PermissionUtils.requestPushPermission(ContextUtils.getActivity(getContext()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case "CALLBACK":
                    if (value != null && "ANDROID".equals(platform)) {
                        try {
                            // Each JSON entry is flattened into a string-to-string map. When no
                            // callback handler is set, the parsed object is dropped.
                            JSONObject inputMap = new JSONObject(value);


                            if (SdkState.getInstance().getCallbackHandler() != null) {
                                HashMap<String, String> map = new HashMap<>();
                                Iterator<String> keys = inputMap.keys();

                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    map.put(key, inputMap.getString(key));
                                }
                                SdkState.getInstance().getCallbackHandler().onCallback(map);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        // track click interaction with current story item
        StoryTracker.track(currentStory().id, currentStoryItem().id, "click", identifier, false);

        // dismiss current story
        dismiss();
    }

    /**
     * Depth-first, pre-order search that returns the action of a BUTTON node without looking at
     * that node's children. A BUTTON with a null action lets the search go on to its siblings.
     * Every node visited must have a non-null type and children list.
     */
    public StoryAction findButtonTransition(StoryElement node) {
        if (node.type.equals("BUTTON")) {
            return node.action;
        }

        for (StoryElement child : node.children) {
            StoryAction t = findButtonTransition(child);
            if (t != null) {
                return t;
            }
        }

        return null;
    }

    @Override
    public void onCloseClick() {
        dismiss();
    }

    /**
     * Despite the name, this steps back one item. Going from item 2 to item 1, the rebuilt bars
     * show bar 0 full and bars 1 and 2 empty.
     */
    @Override
    public void onPauseClick() {
        // move to the previous story item,
        // or to the previous story group when already at the first item
        int currentItem = storyPager.getCurrentItem();
        if (currentItem > 0) {
            // The jump is made without smooth scrolling. The view is then tracked, the bars are
            // rebuilt for the new position, and the overlay is drawn again.
            storyPager.setCurrentItem(currentItem - 1, false);

            trackStoryView();
            buildProgressBars();
            updateStoryView();
        } else {
            previousStory();
        }
    }

    @Override
    public void onResumeClick() {
        int currentItem = storyPager.getCurrentItem();
        // move to the next story item,
        // or to the next story group when already at the last item
        if (storyPager.getAdapter() != null && currentItem < storyPager.getAdapter().getItemCount() - 1) {
            storyPager.setCurrentItem(currentItem + 1, false);

            trackStoryView();
            buildProgressBars();
            updateStoryView();
        } else {
            nextStory();
        }
    }

    /**
     * Jumps straight to item i, then tracks it, rebuilds the bars and redraws the overlay, the
     * same steps the tap handlers take.
     */
    public void setStory(int i) {
        storyPager.setCurrentItem(i, false);

        trackStoryView();
        buildProgressBars();
        updateStoryView();
    }


    /**
     * Always starts from alpha 1 whatever the view's current alpha is; animateIn mirrors it from 0
     * to 1. Both last 300 ms.
     */
    public static void animateOut(View view) {
        if (view == null) return;
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeOut.setDuration(300);
        fadeOut.start();
    }

    public static void animateIn(View view) {
        if (view == null) return;
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(300);
        fadeIn.start();
    }

    @Override
    public void dismiss() {
        // The whole sequence shares one try block, so an exception at any step skips the rest,
        // including clearing the showing flag and stopping the timer.
        try {
            // pause story
            super.dismiss();
            if (progressAnimator != null) {
                progressAnimator.pause();
            }
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }

            // mark stories as no longer showing
            SdkState.setStoryShowing(false);

            stopProgressTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Splits the screen width among the bars. For example, 1080px across 4 items with 6dp at 3x
     * (18px) gaps gives (1080-54)/4 = 256.5px. numItems 0 divides by zero and yields Infinity, not
     * an exception. The 6dp gap here matches the margin buildProgressBars applies.
     */
    public final double calculateBarWidth(int numItems) {
        double screenWidth = ViewUtils.getRootViewWidth(getContext(), 0);
        double totalSpacing = (double) ViewUtils.dpToPx(6.0F) * (numItems - 1);
        return (screenWidth - totalSpacing) / (numItems);
    }

    /**
     * Bar index equals item index because buildProgressBars adds one bar per item in order.
     * Returns null before any bars exist or when the pager position is past the last bar.
     */
    public final ProgressBar currentProgressBar() {
        int currentItem = storyPager.getCurrentItem();
        if (progressContainer != null && currentItem < progressContainer.getChildCount()) {
            return (ProgressBar) progressContainer.getChildAt(currentItem);
        }
        return null;
    }

    public final void showCurrentStory() {
        // Order matters: setupPager sets the adapter and start position, and updateStoryView then
        // reads that position to pick the item it draws.
        loadThumbnail();
        setupPager();
        updateStoryView();
    }

    /**
     * Sends a "show" event and a UserJourney record for the current group id and pager position.
     */
    public final void trackStoryView() {
        // track story item view interaction when its visible to end user
        String gravity = currentStory().id;

        getSharedElementTargetNamesTrack(gravity);

        // record the shown story item
        UserJourney.record(new StoryShownEvent(gravity, storyPager.getCurrentItem()));
    }

    private void getSharedElementTargetNamesTrack(String gravity) {
        // The final flag marks the last item of the group. For example, with 5 items at position
        // 4, 5 == 4 + 1 gives true.
        StoryTracker.track(gravity,
          currentStoryItem().id,
          "show",
          "",
          (boolean) (currentStory().items.size() == (storyPager.getCurrentItem() + 1)));
    }

    public final void updateStoryView() {
        // get the current story item
        StoryItem item = stories.get(storyIndex).items.get(storyPager.getCurrentItem());
        StoryItemPayload payload = new StoryItemPayload();
        payload.itemId = item.id;
        payload.content = item.content;

        // get the activity
        Activity activity = ContextUtils.getActivity(this.getContext());
        // Without an Activity the old overlay stays in place, because the early return comes
        // before the view is removed.
        if (activity == null) {
            return;
        }

        storyFrame.removeView(currentView);
        // The listener ignores all of its arguments; onStoryAction finds the button again from the
        // item's content instead of using the values passed here.
        currentView = StoryViews.createView(activity, payload, new ViewCallbacks.ActionListener() {
            @Override
            public void onAction(String ctaText, String platform, String method, String url, String extraPayload, boolean trackClick, boolean closeStory) {
                onStoryAction();
            }
        });
        // createView may return null, which leaves no overlay; pauseStory and resumeStory then
        // skip currentView because animateOut and animateIn ignore null.
        if (currentView != null) {

            // The overlay keeps its own size and sits at the bottom centre of the story frame.
            currentView.setLayoutParams(new FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.WRAP_CONTENT,
              FrameLayout.LayoutParams.WRAP_CONTENT,
              Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM
            ));

            // add the currentView
            storyFrame.addView(currentView);
            ViewUtils.onViewAdded(currentView);
        }
    }

    public void loadThumbnail() {
        // load the title, close icon and thumbnail
        try {
            // Everything here is inside one try, so a bad index or a missing field only prints a
            // stack trace and leaves the header as it was.
            StoryGroup story = stories.get(storyIndex);

            StoryViews.bindText(
              titleView.getContext(),
              new StoryElement(),
              storyListener.titleStyle,
              titleView,
              story.title,
              true
            );

            String imageURL = story.thumbnailUrl;
            // close button icon
            Glide
              .with(closeButton.getContext().getApplicationContext())
              .load(storyListener.closeIcon)
              .into(closeButton);

            ((RequestBuilder)
              Glide
                .with(storyThumbnail.getContext().getApplicationContext())
                .load(imageURL)
                .transform(new ThumbnailTransformation())
            ).into(storyThumbnail);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Create progress bars
    public final void buildProgressBars() {
        // Old bars are cleared and the old polling is removed before the new set is built, so only
        // one runnable polls the bars after this.
        progressContainer.removeAllViews();
        stopProgressTimer();

        // number of story items
        int count = stories.get(storyIndex).items.size();
        // bar width needed to fill the container
        double width = calculateBarWidth(count);
        // space between progress bars
        double marginPx = ViewUtils.dpToPx(6.0F);

        // Loop through the story items to create progress bars
        for (int i = 0; i < count; i++) {
            // create a progress bar
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);

            int colorFilled = Color.parseColor("#ffffff");
            int colorEmpty = Color.parseColor("#898989");
            ProgressBarUtils.setProgressColor(bar, colorFilled);
            ProgressBarUtils.setTrackColor(bar, colorEmpty);

            // set width for the progress bar
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) width, -2);
            // set margin for the progress bar if not last
            if (i < count - 1) {
                // Only the first count - 1 bars get a right margin, which matches the count - 1
                // gaps that calculateBarWidth subtracts.
                params.setMargins(0, 0, (int) marginPx, 0);
            }
            // add width and margin to progress bar
            bar.setLayoutParams(params);
            // add progress bar to the container
            progressContainer.addView(bar);

            // If this progress bar is for an earlier story item set it's progress to 100
            if (i < storyPager.getCurrentItem()) {
                // At pager position 2, bars 0 and 1 are full and the rest start at 0.
                bar.setProgress(100);
            } else {
                // else set it to 0
                bar.setProgress(0);
            }
        }
        // start polling the current progress bar
        startProgressTimer();

        // restart the progress animation for an item that was already shown
        if (shownStories.containsKey(currentStoryItem().id)) {
            // An item seen before gets its animation restarted from 0 here. A new item's bar waits
            // at 0 until onStoryItemReady is called for it.
            onStoryItemReady();
        }
    }

    public final void setupPager() {
        StoryGroup story = currentStory();
        // -1 stands for no saved position, so the arithmetic below gives a start of 0.
        int savedPosition = -1;
        // find saved position for story group
        if (storyPositions.containsKey(story.id)) {
            savedPosition = storyPositions.get(story.id);
        }

        int startPosition;
        // With 5 items, a saved position of 2 starts at 3; a saved 4 fails 4 > 4 and starts again
        // at 0; with no saved position, -1 gives 0.
        if ((story.items.size() - 1) > savedPosition) {
            // saved position is not yet at end
            // so continue after the saved position
            startPosition = savedPosition + 1;
        } else {
            // saved position has reached end
            // so start from beginning
            startPosition = 0;
        }

        Activity activity = ContextUtils.getActivity(this.getContext());
        // The host Activity must be a FragmentActivity for this cast to succeed.
        StoryItemsAdapter adapter = (
          new StoryItemsAdapter((FragmentActivity) activity, stories.get(storyIndex).items, this.storyListener, this, story)
        );
        storyPager.setAdapter(adapter);
        // Each setupPager call replaces the previous callback, so only one listener stays on the
        // pager.
        if (pageListener != null) {
            storyPager.unregisterOnPageChangeCallback(pageListener);
        }
        pageListener = new StoryPageRebindCallback(adapter);
        storyPager.registerOnPageChangeCallback(pageListener);
        // The position must be set before buildProgressBars, which fills the earlier bars and
        // picks the current one from it.
        storyPager.setCurrentItem(startPosition);

        buildProgressBars();
        trackStoryView();
    }

    // Poll the current progress bar and move on once it is full
    public final void startProgressTimer() {
        // Advancing through onResumeClick rebuilds the bars, which removes this runnable and posts
        // a new one, so this runnable does not repost after it advances.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                ProgressBar bar = currentProgressBar();
                if (bar != null && bar.getProgress() >= 100) {
                    onResumeClick();
                } else {
                    handler.postDelayed(this, 100L);
                }
            }
        };
        handler.post(progressRunnable);
    }

    public final void startProgressAnimation(ProgressBar progressBar, StoryItem currentStoryItem) {
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);  // Animate from 0 to 100
        // ObjectAnimator takes the duration in milliseconds.
        progressAnimator.setDuration(currentStoryItem.duration);  // Duration of progress bar
        progressAnimator.setInterpolator(new LinearInterpolator());  // Smooth animation with linear interpolation
        progressAnimator.start();  // Start animation
    }

    // Stop progress timer
    public final void stopProgressTimer() {
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plotline_dialog_stories);
        // Initialize Views
        storyFrame = findViewById(R.id.plotline_fl_story);
        storyPager = findViewById(R.id.view_pager_stories);
        storyPager.setPageTransformer(pageTransformer);
        // With swiping off, the pager changes only through the tap handlers, setStory, setupPager
        // and the polling runnable.
        storyPager.setUserInputEnabled(false);

        storyThumbnail = findViewById(R.id.story_thumbnail);
        titleView = findViewById(R.id.tv_story_title);
        closeButton = findViewById(R.id.iv_close_button);
        progressContainer = findViewById(R.id.progress_container);

        // If showing the story fails, the error is only printed, and the window is still resized
        // and animated below.
        try {
            // Start loading thumbnail and show story.
            showCurrentStory();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // lets resize the current window, we want story to be opened in full screen
        Window window = getWindow();
        if (window != null) {
            // The dialog's window is stretched to fill the screen in both directions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Apply slide-in animation to the dialog
        Animation slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.plotline_story_slide_in_bottom);
        getWindow().getDecorView().startAnimation(slideInAnimation);

        // Handle clicks
        closeButton.setOnClickListener(v -> dismiss());
    }
}
