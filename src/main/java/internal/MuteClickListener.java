/*
 * Routes a tap to VideoOverlayView.onMuteClicked for the overlay given at construction; the view
 * passed to onClick is ignored.
 */
package internal;

import android.view.View;

import so.plotline.insights.FlowViews.VideoOverlayView;

/** A tap on a video overlay's mute button. */
public final class MuteClickListener implements View.OnClickListener {
    public final VideoOverlayView view;

    public MuteClickListener(VideoOverlayView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        VideoOverlayView.onMuteClicked(view);
    }
}
