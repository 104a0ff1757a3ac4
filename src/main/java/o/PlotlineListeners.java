package o;

/** The modal campaign dialog's listener. */
public class PlotlineListeners {
    /**
     * What happened on the campaign's view: the campaign, its screen, the action's type, value and
     * platform, and whether it is a "maybe later" dismissal and an end of the campaign.
     */
    public interface PlotlineListener {
        void onEvent(String campaignId, String screenId, String actionType, String actionValue, String platform, boolean maybeLater, boolean cta);
    }
}
