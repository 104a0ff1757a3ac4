/*
 * Builder makes the bar's views at build time, looks up the host group once, and hands both to the
 * private constructor. show adds the bar to that group unless it is already attached, then
 * schedules dismiss on the main looper. dismiss simply removes the bar and can be called at any
 * time.
 */
package com.alralin.ui.widgets.topsnackbar;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bar with a title and a message shown at the top of the screen, over the content of the
 * window the given view is in, and taken away again after its duration.
 * make(...).setColor(..).build() gives the bar; setDuration and show put it up.
 */
public final class TSnackbar {
    /**
     * Because the codes are -2, -1 and 0, show reads any other value, such as 4000, as a number of
     * milliseconds.
     */
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final long SHORT_MILLIS = 1500L;
    private static final long LONG_MILLIS = 2750L;

    private final ViewGroup parent;
    private final LinearLayout barView;
    private int duration;

    private TSnackbar(ViewGroup parent, LinearLayout barView) {
        this.parent = parent;
        this.barView = barView;
    }

    public static Builder make(View view, CharSequence title, CharSequence message, int duration) {
        return new Builder(view, title, message, duration);
    }

    public TSnackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public View getView() {
        return this.barView;
    }

    public void show() {
        // A bar that is already attached is not added again, but each call to show still posts
        // another dismiss.
        if (this.barView.getParent() == null) {
            // Only a FrameLayout parent honours the TOP gravity in these params.
            this.parent.addView(this.barView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (this.duration != LENGTH_INDEFINITE) {
            // LENGTH_SHORT gives 1500 ms and LENGTH_LONG gives 2750 ms; setDuration(4000) keeps
            // the bar up for 4 seconds.
            long millis = this.duration == LENGTH_SHORT ? SHORT_MILLIS
                    : this.duration == LENGTH_LONG ? LONG_MILLIS : this.duration;
            // The delayed dismiss runs on the main thread whichever thread called show.
            new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, millis);
        }
    }

    public void dismiss() {
        // removeView does nothing for a view that is not a child, so a later dismiss after the bar
        // is gone has no effect.
        this.parent.removeView(this.barView);
    }

    /** The window's content frame, else the topmost view group above the given view. */
    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        // Walks up through getParent, starting from the view itself, until a parent is no longer a
        // View. The last view group met, which is the highest one, becomes the fallback. The
        // result is null only when no view group lies on that path.
        while (current != null) {
            // android.R.id.content is the frame that holds the activity's layout, so adding the
            // bar here places it over that layout.
            if (current instanceof FrameLayout && current.getId() == android.R.id.content) {
                return (ViewGroup) current;
            }
            if (current instanceof ViewGroup) {
                fallback = (ViewGroup) current;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return fallback;
    }

    public static final class Builder {
        private final View view;
        private final CharSequence title;
        private final CharSequence message;
        private final int duration;
        /**
         * The bar stays dark grey unless setColor is called before build.
         */
        private int color = Color.DKGRAY;

        Builder(View view, CharSequence title, CharSequence message, int duration) {
            this.view = view;
            this.title = title;
            this.message = message;
            this.duration = duration;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public TSnackbar build() {
            LinearLayout bar = new LinearLayout(this.view.getContext());
            bar.setOrientation(LinearLayout.VERTICAL);
            bar.setBackgroundColor(this.color);
            // This is 16 dp in pixels, truncated by the cast: density 2.0 gives 32 px, and 1.33
            // gives 21 px, on each side.
            int padding = (int) (16 * this.view.getResources().getDisplayMetrics().density);
            bar.setPadding(padding, padding, padding, padding);
            TextView titleView = new TextView(this.view.getContext());
            titleView.setTextColor(Color.WHITE);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setText(this.title);
            TextView messageView = new TextView(this.view.getContext());
            messageView.setTextColor(Color.WHITE);
            messageView.setText(this.message);
            bar.addView(titleView);
            bar.addView(messageView);
            // The parent is looked up now, so the view passed to make must already be attached for
            // the content frame to be found.
            return new TSnackbar(findParent(this.view), bar).setDuration(this.duration);
        }
    }
}
