/*
 * Holds a reward's id and whether it has been revealed, either as defaults or read from JSON.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardState {
    public String userRewardId;
    public boolean revealed;

    public RewardState() {
        this.userRewardId = "";
        this.revealed = false;
    }

    public RewardState(JSONObject data) {
        this.userRewardId = "";
        this.revealed = false;
        try {
            // revealed is read first, so if it is missing both fields keep their defaults. A
            // missing id leaves only revealed set.
            this.revealed = data.getBoolean("revealed");
            this.userRewardId = data.getString("userRewardId");
        } catch (JSONException ignored) {
        }
    }
}
