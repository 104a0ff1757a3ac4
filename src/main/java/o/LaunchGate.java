package o;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Holds a campaign back until its activity can show it: once the activity's content has been laid
 * out. A finishing or destroyed activity shows nothing, and the active flag is released so that the
 * next campaign may launch.
 */
public final class LaunchGate {
    private LaunchGate() {
    }

    public static void await(Activity activity, Campaign campaign, Runnable show) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            SdkState.getInstance().setCampaignActive(false);
            return;
        }
        final View content = activity.findViewById(android.R.id.content);
        if (content == null || content.isLaidOut()) {
            show.run();
            return;
        }
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewUtils.removeOnGlobalLayoutListener(content.getViewTreeObserver(), this);
                if (activity.isFinishing() || activity.isDestroyed()) {
                    SdkState.getInstance().setCampaignActive(false);
                } else {
                    show.run();
                }
            }
        });
    }
}
