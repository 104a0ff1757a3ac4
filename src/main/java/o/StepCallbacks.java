package o;

/** The full-page campaign dialog's listener. */
public class StepCallbacks {
    /**
     * What happened on the page: the campaign, its screen, the action's type, value and platform,
     * and whether it is a "maybe later" dismissal and an end of the campaign.
     */
    public interface Listener {
        void onEvent(String campaignId, String screenId, String actionType, String actionValue, String platform, boolean maybeLater, boolean cta);
    }
}
