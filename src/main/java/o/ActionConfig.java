/*
 * Holds an action, effect, target and platform read as strings from a JSON object. Each field
 * starts empty, and a missing key stops the reads there, so that field and every later one stay
 * empty.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionConfig {

  public String action;
  public String effect;
  public String target;
  public String platform;


  public ActionConfig() {
      action = "";
      effect = "";
      target = "";
      platform = "";
  }


  public ActionConfig(JSONObject object) {
      this();
      try {
          action = object.getString("action");
          effect = object.getString("effect");
          target = object.getString("target");
          platform = object.getString("platform");
      } catch (JSONException e) {
          e.printStackTrace();
      }
  }
}
