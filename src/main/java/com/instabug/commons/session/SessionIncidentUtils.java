/*
 * Converts a list of session incidents into per-session IBGSessionData entries tagged "cd".
 * Incidents are grouped by session id, then within each session by incident type mapped to a short
 * key. Each group is reduced to its non-null incident ids and written as a JSON array, and empty
 * arrays are dropped. linkSessions then adds an empty entry for each session in a full list that
 * had no incidents. All grouping uses LinkedHashMap, so output order follows first appearance in
 * the input.
 */
package com.instabug.commons.session;

import com.instabug.commons.models.Incident;
import com.instabug.library.model.v3Session.IBGSessionData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SessionIncidentUtils {
    /**
     * Each type has its own short key, so no two type groups merge when re-keyed.
     */
    private static final String typeToKey(Incident.Type type) {
        String key;
        switch (type) {
            case ANR:
                key = "anr";
                break;
            case BG_ANR:
                key = "bg_anr";
                break;
            case FatalHang:
                key = "fh";
                break;
            case FatalCrash:
                key = "f";
                break;
            case NonFatalCrash:
                key = "nf";
                break;
            case NDKCrash:
                key = "ndkc";
                break;
            case Termination:
                key = "ats";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return key;
    }

    private static final Map extractIncidentIds(Map incidentsByType) {
        Map incidentIds = new LinkedHashMap<>(MapsKt.mapCapacity(incidentsByType.size()));
        for (Map.Entry entry : (Set<Map.Entry>) incidentsByType.entrySet()) {
            Object key = entry.getKey();
            Iterable incidents = (Iterable) entry.getValue();
            Collection ids = new ArrayList<>();
            for (SessionIncident sessionIncident : (Iterable<SessionIncident>) incidents) {
                String incidentId = sessionIncident.getIncidentId();
                // Null ids are skipped, so a type whose incidents all lack ids maps to an empty
                // list.
                if (incidentId != null) {
                    ids.add(incidentId);
                }
            }
            incidentIds.put(key, ids);
        }
        return incidentIds;
    }

    private static final IBGSessionData wrapSessionData(Map map) throws JSONException {
        JSONObject jSONObject = mapToJson(map);
        return new IBGSessionData("cd", jSONObject);
    }

    /**
     * Outer keys are session ids, and each value is built only from that session's incidents.
     */
    public static final Map buildSessionJsonMap(List incidents) throws JSONException {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        Map bySession = groupBySessionId(incidents);
        Map linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(bySession.size()));
        for (Map.Entry entry : (Set<Map.Entry>) bySession.entrySet()) {
            linkedHashMap.put(entry.getKey(), toSessionData((List) entry.getValue()));
        }
        return linkedHashMap;
    }

    public static final Map groupBySessionId(List incidents) {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        Map linkedHashMap = new LinkedHashMap<>();
        Iterator iterator = incidents.iterator();
        while (iterator.hasNext()) {
            Object incident = iterator.next();
            String sessionId = ((SessionIncident) incident).getSessionId();
            // A group is created the first time a session id is seen, and later incidents are
            // appended in input order.
            Object group = linkedHashMap.get(sessionId);
            if (group == null) {
                group = new ArrayList<>();
                linkedHashMap.put(sessionId, group);
            }
            ((List) group).add(incident);
        }
        return linkedHashMap;
    }

    // Sessions without linked incidents get an empty "cd" entry.
    public static final Map linkSessions(Map linkedSessions, List fullSessions) {
        Intrinsics.checkNotNullParameter(linkedSessions, "linkedSessions");
        Intrinsics.checkNotNullParameter(fullSessions, "fullSessions");
        // These are session ids from the full list that have no linked entry. Duplicates in the
        // full list survive here but collapse into one map key.
        Iterable missingSessions = CollectionsKt.minus((Iterable) fullSessions, (Iterable) linkedSessions.keySet());
        // Capacity is sized from the missing count, assuming 10 when it is not a collection, and
        // is never below 16.
        Map emptySessions = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(missingSessions,
                10)), 16));
        for (Object sessionId : missingSessions) {
            emptySessions.put(sessionId, new IBGSessionData("cd", new JSONObject()));
        }
        // In plus, entries from the right map win on equal keys. Here the key sets cannot overlap,
        // so every linked session keeps its own data.
        return MapsKt.plus(emptySessions, linkedSessions);
    }

    private static final Map groupByIncidentType(List list) {
        Map linkedHashMap = new LinkedHashMap<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object incident = iterator.next();
            Incident.Type type = ((SessionIncident) incident).getIncidentType();
            Object group = linkedHashMap.get(type);
            if (group == null) {
                group = new ArrayList<>();
                linkedHashMap.put(type, group);
            }
            ((List) group).add(incident);
        }
        // The second pass swaps enum keys for their short string keys, so FatalCrash becomes "f".
        Map byKey = new LinkedHashMap<>(MapsKt.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            byKey.put(typeToKey((Incident.Type) entry.getKey()), entry.getValue());
        }
        return byKey;
    }

    public static final IBGSessionData toSessionData(List incidents) throws JSONException {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        // For example, incidents (s1, "a", FatalCrash), (s1, null, ANR) and (s1, "b", FatalCrash)
        // group to {"f": two, "anr": one}. They reduce to {"f": ["a","b"], "anr": []} and become
        // JSON {"f":["a","b"]} under "cd". An empty input list yields an empty JSON object.
        return wrapSessionData(extractIncidentIds(groupByIncidentType(incidents)));
    }

    // Empty lists are left out of the JSON.
    private static final JSONObject mapToJson(Map map) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object value = entry.getValue();
            // The cast assumes every map value is a List, as extractIncidentIds produces.
            if (((List) value).isEmpty()) {
                value = null;
            }
            List list = (List) value;
            if (list != null) {
                jSONObject.put((String) entry.getKey(), new JSONArray(list));
            }
        }
        return jSONObject;
    }
}
