package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads, off the main thread, the user attributes and event values that a list of campaign configs
 * names (each name once, however many configs name it) from the user database, then hands them to
 * the {@link Attributes} on the main thread.
 */
public class ConfigTask extends AsyncTask<Void, Void, Void> {
    public final List<CampaignConfig> configs;
    public final Attributes attributes;
    public List<UserAttribute> userAttributes = new ArrayList<>();
    public HashMap<String, Object> eventAttributes = new HashMap<>();

    public ConfigTask(List<CampaignConfig> configs, Attributes attributes) {
        this.configs = configs;
        this.attributes = attributes;
    }

    @Override
    public Void doInBackground(Void... params) {
        Set<String> attributeNames = new LinkedHashSet<>();
        HashMap<String, Set<String>> eventNames = new HashMap<>();
        for (CampaignConfig config : configs) {
            attributeNames.addAll(config.userAttributes);
            ViewUtils.mergeStringSetMaps(eventNames, ViewUtils.jsonToStringSetMap(config.eventAttributes));
        }
        new AttributeFetchTask(new ArrayList<>(attributeNames), eventNames, (users, events) -> {
            userAttributes = users;
            eventAttributes = events;
        }).run();
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        if (attributes != null) {
            attributes.onAttributes(userAttributes, eventAttributes);
        }
    }
}
