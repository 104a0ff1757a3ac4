/*
 * Routes a tap to VideoOverlayView.onPlayClicked for the overlay given at construction; the view
 * passed to onClick is ignored.
 */
package internal;

import android.view.View;

import so.plotline.insights.FlowViews.VideoOverlayView;

/** A tap on a video overlay's play button. */
public final class PlayClickListener implements View.OnClickListener {
    public final VideoOverlayView view;

    public PlayClickListener(VideoOverlayView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        VideoOverlayView.onPlayClicked(view);
    }
}
