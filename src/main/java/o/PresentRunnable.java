package o;

public class PresentRunnable implements Runnable {
    public final LaunchCallback outer;
    public final SoundPlayer media;
    public final HapticPlayer haptics;

    public PresentRunnable(LaunchCallback boundedClass, SoundPlayer media, HapticPlayer haptics) {
        this.outer = boundedClass;
        this.media = media;
        this.haptics = haptics;
    }

    @Override
    public void run() {
        try {
            CampaignPresenter.getInstance().dialogHandle.show();

            CampaignPresenter.CampaignCallback callback = outer.callback;
            // The callback is told of the update, and sound and haptics play, only when a callback
            // was supplied.
            if (callback != null) {
                callback.onUpdate(outer.campaign.id);
                media.play();
                haptics.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
            SdkState.getInstance().setCampaignActive(false);
            CampaignPresenter.getInstance().dialogHandle = null;
        }
    }
}
