package o;

import android.app.Activity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.Trigger;

/**
 * Launches flows on request (a campaign's LAUNCH_CAMPAIGN action): asks the server which of them
 * fire for this user, with the given properties and the global attributes (a reward id ...), and
 * shows each campaign it answers on the activity. The answer's campaigns are read from
 * data.campaigns (names guessed, see Campaign(JSONObject)).
 */
public final class CampaignLauncher {
    private CampaignLauncher() {
    }

    public static void launch(List<Trigger> flows, String triggerEvent, JSONObject properties, JSONObject globalAttr,
            Activity activity, boolean force) {
        JSONObject props = ViewUtils.mergeJson(properties == null ? new JSONObject() : properties,
                globalAttr == null ? new JSONObject() : globalAttr);
        PlotlineApi.triggerCampaigns(flows, triggerEvent, props, response -> {
            JSONObject data = response.optJSONObject("data");
            JSONArray campaigns = data == null ? null : data.optJSONArray("campaigns");
            if (campaigns == null || activity == null) return;
            for (int i = 0; i < campaigns.length(); i++) {
                JSONObject object = campaigns.optJSONObject(i);
                if (object == null) continue;
                Campaign campaign = new Campaign(object);
                activity.runOnUiThread(() -> {
                    // A forced launch replaces the campaign on screen.
                    if (force && CampaignPresenter.getInstance().dialogHandle != null) {
                        CampaignPresenter.getInstance().dialogHandle.dismiss();
                        SdkState.getInstance().setCampaignActive(false);
                    }
                    CampaignPresenter.launch(activity, campaign, null);
                });
            }
        });
    }
}
