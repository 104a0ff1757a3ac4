package com.instabug.apm.networking.mapping.experiment;

import com.instabug.apm.cache.model.SessionAppFlowLimits;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a session's experiments ("el") and how many of them were dropped ("dcrl", when any);
 * null when there is neither.
 */
public class ExperimentMapper {
    public JSONObject toJson(List<String> experiments, SessionAppFlowLimits metaData) throws JSONException {
        int dropped = metaData == null ? 0 : metaData.getDroppedExperimentsCount();
        boolean hasExperiments = experiments != null && !experiments.isEmpty();
        if (!hasExperiments && dropped == 0) {
            return null;
        }
        JSONObject json = new JSONObject();
        if (hasExperiments) {
            json.put("el", new JSONArray(experiments));
        }
        if (dropped != 0) {
            json.put("dcrl", dropped);
        }
        return json;
    }
}
