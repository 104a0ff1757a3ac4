/*
 * Routes a tap to VideoOverlayView.onUnmuteClicked for the overlay given at construction; the view
 * passed to onClick is not used.
 */
package internal;

import android.view.View;

import so.plotline.insights.FlowViews.VideoOverlayView;

/** A tap on a video overlay's unmute button. */
public final class UnmuteClickListener implements View.OnClickListener {
    public final VideoOverlayView view;

    public UnmuteClickListener(VideoOverlayView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        VideoOverlayView.onUnmuteClicked(view);
    }
}
