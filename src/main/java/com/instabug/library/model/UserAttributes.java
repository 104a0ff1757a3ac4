package com.instabug.library.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** The user's attributes by key, as a JSON object of key to value reads into them. */
public class UserAttributes {
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public void fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            attributes.put(key, object.getString(key));
        }
    }

    public Map<String, String> getMap() {
        return attributes;
    }
}
