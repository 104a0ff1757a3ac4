package o;

/** A campaign waiting to be shown, with the time it was triggered. */
public class CampaignTask {
    public final Campaign campaign;
    public long triggeredAt;

    public CampaignTask(Campaign campaign) {
        this.campaign = campaign;
    }

    /** Stamps the trigger time, before the task is queued. */
    public void prepare() {
        triggeredAt = System.currentTimeMillis();
    }
}
