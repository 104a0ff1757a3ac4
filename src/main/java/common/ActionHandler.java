package common;

/**
 * Carries the taps of an engagement campaign's web page to the campaign on screen, which says
 * its type when it shows the page.
 */
public class ActionHandler {
    private static String campaignType;

    public interface ActionListener {
        void onAction(String campaignType, String deepLink, String oneTimeCta, String data, String k, Boolean shouldHandle, Boolean previousCTAWasClicked);
    }

    public static String getCampaignType() {
        return campaignType;
    }

    public static void setCampaignType(String type) {
        campaignType = type;
    }
}
