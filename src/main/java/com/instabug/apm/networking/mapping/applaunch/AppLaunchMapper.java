package com.instabug.apm.networking.mapping.applaunch;

import com.instabug.apm.cache.model.AppLaunch;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a session's app launches in the compact upload form: type ("t"), start time ("st"),
 * duration ("d") and uuid ("id", when it has one).
 */
public class AppLaunchMapper {
    public JSONArray toJsonArray(List<AppLaunch> appLaunches) throws JSONException {
        JSONArray array = new JSONArray();
        for (AppLaunch launch : appLaunches) {
            JSONObject json = new JSONObject();
            json.put("t", launch.getType());
            json.put("st", launch.getStartTime());
            json.put("d", launch.getDuration());
            if (launch.getUuid() != null) {
                json.put("id", launch.getUuid());
            }
            array.put(json);
        }
        return array;
    }
}
