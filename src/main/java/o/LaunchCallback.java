package o;

import android.os.Handler;
import android.os.Looper;

public class LaunchCallback implements CampaignPresenter.Launcher {
    public final CampaignPresenter.CampaignCallback callback;
    public final Campaign campaign;

    public LaunchCallback(CampaignPresenter.CampaignCallback callback, Campaign campaign) {
        this.callback = callback;
        this.campaign = campaign;
    }

    /**
     * Stores the handle and posts its presentation to the main looper; when the campaign has a
     * positive auto-dismiss delay, it also schedules a task that ends the campaign through the
     * handle.
     */
    @Override
    public void onReady(CampaignPresenter.DialogHandle dialog,
                        final SoundPlayer media, final HapticPlayer haptics) {
        CampaignPresenter.getInstance().dismissPopup();
        // An open popup is dismissed first in every case; a null handle or a paused SDK then frees
        // the active flag and nothing is shown.
        if (dialog == null || SdkState.getInstance().isPaused()) {
            SdkState.getInstance().setCampaignActive(false);
            return;
        }
        CampaignPresenter.getInstance().dialogHandle = dialog;
        final LaunchCallback boundedClass = this;

        // Show on the main thread
        new Handler(Looper.getMainLooper()).post(new PresentRunnable(boundedClass, media, haptics));

        // Auto-dismiss after the campaign's delay
        if (campaign.autoDismissDelay > 0) {
            // A delay of zero or less schedules nothing. The task sends an action with no type and
            // both flags true, so the listener dismisses the handle and applies the campaign's
            // dismiss action.
            CampaignPresenter.getInstance().delayedTask = new DelayedTask(new Runnable() {
                @Override
                public void run() {
                    if( CampaignPresenter.getInstance().dialogHandle == null) return;
                    CampaignPresenter.getInstance().dialogHandle.action(campaign.id,
                            null, null, null, null,
                            true, true);
                }
            }, campaign.autoDismissDelay);
            TaskScheduler.schedule(CampaignPresenter.getInstance().delayedTask);
        }
    }
}
