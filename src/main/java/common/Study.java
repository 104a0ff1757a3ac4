/*
 * Builds a campaign entity for a study from JSON, with its campaignId fixed to "STUDY".
 */
package common;

import org.json.JSONException;
import org.json.JSONObject;

import core.ViewUtils;

public class Study extends CampaignEntity {
   public Study(JSONObject json) {
      super(json);

      // The reads run in order. If triggerEvents is missing, the exception is printed and
      // swallowed, so userFilters and entityId stay unset.
      try {
         this.campaignId = "STUDY";
         this.triggerEvents = ViewUtils.toStringList(json.getJSONArray("triggerEvents"));
         this.userFilters = UserFilterParser.fromJson(json.getJSONArray("userFilters"));
         this.entityId = json.getString("studyId");
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }
}
