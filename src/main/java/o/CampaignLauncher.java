package o;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.FlowTrigger;
import app.Trigger;

/**
 * Launches flows on request (a campaign's LAUNCH_CAMPAIGN action, forced) or on a tracked event:
 * asks the server which of them fire for this user, with the given properties and the global
 * attributes (a reward id ...), and shows the campaigns it answers on the activity. The answer's
 * campaigns are read from data.campaigns (names guessed, see Campaign(JSONObject)).
 */
public final class CampaignLauncher {
    private CampaignLauncher() {
    }

    /**
     * A tracked event: the config's flows whose trigger events name it are asked of the server
     * and shown on the current activity.
     */
    public static void trigger(String eventName, JSONObject properties) {
        List<Trigger> flows = new ArrayList<>();
        for (FlowTrigger flow : SdkCore.getInstance().getFlowManager().flows.values()) {
            if (flow.triggerEvents.contains(eventName)) flows.add(flow);
        }
        if (!flows.isEmpty()) {
            launch(flows, eventName, properties, null, SdkState.getInstance().getCurrentActivity(), false);
        }
    }

    public static void launch(List<Trigger> flows, String triggerEvent, JSONObject properties, JSONObject globalAttr,
            Activity activity, boolean force) {
        JSONObject props = ViewUtils.mergeJson(properties == null ? new JSONObject() : properties,
                globalAttr == null ? new JSONObject() : globalAttr);
        PlotlineApi.triggerCampaigns(flows, triggerEvent, props, response -> {
            JSONObject data = response.optJSONObject("data");
            JSONArray campaigns = data == null ? null : data.optJSONArray("campaigns");
            if (campaigns == null || activity == null) return;
            List<Campaign> answered = new ArrayList<>();
            for (int i = 0; i < campaigns.length(); i++) {
                JSONObject object = campaigns.optJSONObject(i);
                if (object != null) answered.add(new Campaign(object));
            }
            if (!force) {
                // A tracked event's campaigns: the first enabled one is queued, then the next
                // queued campaign is shown.
                List<EventTrigger> triggers = new ArrayList<>();
                for (Campaign campaign : answered) {
                    EventTrigger trigger = new EventTrigger();
                    trigger.eventName = triggerEvent;
                    trigger.campaign = campaign;
                    triggers.add(trigger);
                }
                ViewUtils.dispatchFirstFragment(triggers);
                new Handler(Looper.getMainLooper()).post(() -> {
                    CampaignTask task = CampaignScheduler.getInstance().next();
                    if (task != null) CampaignPresenter.launch(activity, task.campaign, null);
                });
                return;
            }
            for (Campaign campaign : answered) {
                activity.runOnUiThread(() -> {
                    // A forced launch replaces the campaign on screen.
                    if (CampaignPresenter.getInstance().dialogHandle != null) {
                        CampaignPresenter.getInstance().dialogHandle.dismiss();
                        SdkState.getInstance().setCampaignActive(false);
                    }
                    CampaignPresenter.launch(activity, campaign, null);
                });
            }
        });
    }
}
