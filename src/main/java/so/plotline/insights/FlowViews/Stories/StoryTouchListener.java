/*
 * Turns touches on a story slide into navigation and pause control. Every event goes to a
 * GestureDetector whose handler maps flings to the listener's swipe callbacks, taps to next or
 * previous depending on which half was touched, and long presses to a pause that sets the
 * fragment's holding flag. onTouch watches for the finger lifting while holding, then resumes the
 * story and video and clears the flag.
 */
package so.plotline.insights.FlowViews.Stories;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class StoryTouchListener implements View.OnTouchListener {

    public GestureDetector gestureDetector;
    public final StoryFragment fragment;
    public final String slideType;

    public StoryTouchListener(StoryFragment fragment, String slideType) {
        this.fragment = fragment;
        this.slideType = slideType;

        this.gestureDetector = new GestureDetector(fragment.getContext(), new GestureHandler());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is ignored; returning true always keeps the rest of the gesture
        // coming to this view.
        gestureDetector.onTouchEvent(event);

        // Release after a long press undoes onLongPress: the story resumes, video playback
        // restarts and holding is cleared.
        if(event.getAction() == MotionEvent.ACTION_UP && StoryFragment.isHolding(fragment)) {
            StoryFragment.getStoryListener(fragment).resume();
            if(slideType != null && slideType.equals("VIDEO")) {
                fragment.videoPlayer.startPlayback();
            }
            StoryFragment.setHolding(fragment, false);
        }
        return true;
    }

    public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // Horizontal wins only when its distance beats the vertical one, and both distance and
            // speed must exceed 100. E.g. dx -150, dy 40, vx -900 calls onSwipeLeft; dx 60, dy
            // 200, vy 500 calls onSwipeDown.
            if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
                result = true;
            }
            else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) {
                    onSwipeDown();
                } else {
                    onSwipeUp();
                }
                result = true;
            }

            return result;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the gesture at its start lets the detector go on to report taps, flings and
            // long presses.
            return true;
        }
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onTap(e);
            return super.onSingleTapUp(e);
        }
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            StoryFragment.setHolding(fragment, true);
            if(slideType != null && slideType.equals("VIDEO")) {
                fragment.videoPlayer.pausePlayback();
            }
            StoryFragment.getStoryListener(fragment).pause();
        }
    }

    public final void onTap(MotionEvent e) {
        // onSingleTapUp passes the ACTION_UP event, so taps from it pass this check.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            // Width of the image or video view
            float screenX = 0;
            if(slideType != null && slideType.equals("IMAGE")) {
                screenX = fragment.imageView.getWidth();
            } else if(slideType != null && slideType.equals("VIDEO")) {
                screenX = fragment.mediaContainer.getWidth();
            }
            float clickX = e.getX();

            // image/video touch x
            float screenTouchX = clickX;

            // Splits at half the media width: on a 1080 px view a tap at x 600 goes next and at x
            // 400 goes previous. For an unknown type the width stays 0, so any positive x goes
            // next.
            if (screenTouchX > screenX / 2) {
                // NEXT
                StoryFragment.getStoryListener(fragment).next();
            } else {
                // PREVIOUS
                StoryFragment.getStoryListener(fragment).previous();
            }
        }
    }

    /**
     * The four swipe methods only forward to the matching StoryListener callback.
     */
    public final void onSwipeUp() {
        StoryFragment.getStoryListener(fragment).onSwipeUp();
    }

    public final void onSwipeDown() {
        StoryFragment.getStoryListener(fragment).onSwipeDown();
    }

    public final void onSwipeRight() {
        StoryFragment.getStoryListener(fragment).onSwipeRight();
    }

    public final void onSwipeLeft() {
        StoryFragment.getStoryListener(fragment).onSwipeLeft();
    }
}
