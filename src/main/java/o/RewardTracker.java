package o;

import org.json.JSONObject;

/**
 * Reports a reward the user claimed from a campaign: the engagement event "reward_claimed" with a
 * copy of the campaign's tracking data (event name guessed).
 */
public class RewardTracker {
    private static final RewardTracker INSTANCE = new RewardTracker();

    public static RewardTracker getInstance() {
        return INSTANCE;
    }

    public void record(JSONObject trackingData) {
        JSONObject data = new JSONObject();
        if (trackingData != null) {
            ViewUtils.mergeJson(data, trackingData);
        }
        ViewUtils.sendEvent("reward_claimed", data, null);
    }
}
