/*
 * Wraps a JSON object in a JsonMessage and posts it to the default EventBus.
 */
package o;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class EventSender {

    public static void send(JSONObject data) {
        EventBus.getDefault().post(new JsonMessage(data));
    }
}
