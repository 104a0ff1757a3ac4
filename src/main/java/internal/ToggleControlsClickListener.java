package internal;

import android.view.View;

import so.plotline.insights.FlowViews.VideoOverlayView;

/** A tap on a video overlay's overlay itself (shows the play or pause control). */
public final class ToggleControlsClickListener implements View.OnClickListener {
    public final VideoOverlayView view;

    public ToggleControlsClickListener(VideoOverlayView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        VideoOverlayView.onViewClicked(view);
    }
}
