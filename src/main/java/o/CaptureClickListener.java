package o;

import android.app.Activity;
import android.view.View;

/** The debug button's capture: hides the button, sends the screen, then shows it again. */
public final class CaptureClickListener implements View.OnClickListener {
    public final DebugDialog dialog;
    public final Activity activity;

    public CaptureClickListener(DebugDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CampaignPresenter.scheduleShow(dialog, activity);
    }
}
