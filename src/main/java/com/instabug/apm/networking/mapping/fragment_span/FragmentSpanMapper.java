package com.instabug.apm.networking.mapping.fragment_span;

import com.instabug.apm.cache.model.SessionAppFlowLimits;
import com.instabug.apm.fragment.model.FragmentSpans;
import com.instabug.apm.fragment.model.FragmentSpansEvent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a session's fragment spans ("fl": each fragment's name "n" and its events "ev", each
 * with name "n", start time "st" and duration "d") and how many spans were dropped ("dcrl", when
 * any); null when there is neither.
 */
public class FragmentSpanMapper {
    public JSONObject toJson(List<FragmentSpans> fragmentSpans, SessionAppFlowLimits metaData) throws JSONException {
        int dropped = metaData == null ? 0 : metaData.getDroppedFragmentSpansCount();
        boolean hasSpans = fragmentSpans != null && !fragmentSpans.isEmpty();
        if (!hasSpans && dropped == 0) {
            return null;
        }
        JSONObject json = new JSONObject();
        if (hasSpans) {
            JSONArray spans = new JSONArray();
            for (FragmentSpans span : fragmentSpans) {
                JSONArray events = new JSONArray();
                for (FragmentSpansEvent event : span.getEvents()) {
                    events.put(new JSONObject().put("n", event.getName()).put("st", event.getStartTime()).put("d", event.getDuration()));
                }
                spans.put(new JSONObject().put("n", span.getName()).put("ev", events));
            }
            json.put("fl", spans);
        }
        if (dropped != 0) {
            json.put("dcrl", dropped);
        }
        return json;
    }
}
