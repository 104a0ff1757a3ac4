/*
 * Routes a tap to VideoOverlayView.onPauseClicked for the overlay given at construction; the view
 * passed to onClick is not used.
 */
package internal;

import android.view.View;

import so.plotline.insights.FlowViews.VideoOverlayView;

/** A tap on a video overlay's pause button. */
public final class PauseClickListener implements View.OnClickListener {
    public final VideoOverlayView view;

    public PauseClickListener(VideoOverlayView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        VideoOverlayView.onPauseClicked(view);
    }
}
