package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import so.plotline.insights.Database.UserDatabase;

/**
 * Reads, from the user database, the user attributes and the event values (count, firstUsed,
 * lastUsed) that campaign conditions name, then hands them to the callback.
 */
public class AttributeFetchTask implements Runnable {
    /** Receives the attribute rows and, by event name, the requested values of that event. */
    public interface Callback {
        void onFetched(List<UserAttribute> userAttributes, HashMap<String, Object> eventAttributes);
    }

    private final List<String> attributeNames;
    private final Map<String, Set<String>> eventAttributes;
    private final Callback callback;

    public AttributeFetchTask(List<String> attributeNames, Map<String, Set<String>> eventAttributes, Callback callback) {
        this.attributeNames = attributeNames;
        this.eventAttributes = eventAttributes;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<UserAttribute> userAttributes = new ArrayList<>();
        HashMap<String, Object> eventValues = new HashMap<>();
        UserDatabase database = SdkState.getInstance().getUserDatabase();
        // Without an open database the request goes out with no attributes.
        if (database != null) {
            if (!attributeNames.isEmpty()) {
                userAttributes.addAll(database.getAttributeDao().getAttributes(attributeNames));
            }
            if (!eventAttributes.isEmpty()) {
                for (UserEvent event : database.getEventDao().getEvents(new ArrayList<>(eventAttributes.keySet()))) {
                    Map<String, Object> values = new HashMap<>();
                    for (String name : eventAttributes.get(event.key)) {
                        if (name.equals("count")) values.put(name, event.count);
                        else if (name.equals("firstUsed")) values.put(name, event.firstUsed);
                        else if (name.equals("lastUsed")) values.put(name, event.lastUsed);
                    }
                    eventValues.put(event.key, values);
                }
            }
        }
        callback.onFetched(userAttributes, eventValues);
    }
}
