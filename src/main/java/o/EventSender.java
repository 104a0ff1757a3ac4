package o;

import org.json.JSONObject;

/**
 * Wraps the JSON in a message and posts it to the message bus.
 */
public class EventSender {

    public static void send(JSONObject data) {
        MessageBus.post(new JsonMessage(data));
    }
}
