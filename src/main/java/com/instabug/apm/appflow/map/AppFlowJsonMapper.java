/*
 * Serialises AppFlowSpan objects into a JSON array of compact objects with short keys, one object
 * per span in list order. toJsonArray drives the loop and toJsonObject builds each entry, calling
 * getReason only when the span has no duration. Checked JSON exceptions are rethrown unchanged
 * through sneakyThrow.
 */
package com.instabug.apm.appflow.map;

import com.instabug.apm.appflow.model.AppFlowSpan;
import com.instabug.library.map.Mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppFlowJsonMapper implements Mapper {
    public static final Companion Companion = new Companion(null);

    /**
     * Maps end reason 1 to "abandonment" and 2 to "force_abandonment"; any other code gives null,
     * and then no "er" key is written.
     */
    private final String getReason(AppFlowSpan span) {
        int endReason = span.getEndReason();
        return endReason != 1 ? endReason != 2 ? null : "force_abandonment" : "abandonment";
    }

    /**
     * Returns null for both a null and an empty list, so callers get no array rather than an empty
     * one.
     */
    public JSONArray toJsonArray(List flows) {
        JSONArray array = null;
        if (flows != null) {
            if (flows.isEmpty()) {
                flows = null;
            }
            if (flows != null) {
                // collectionSizeOrDefault presizes the list with the collection's size, falling
                // back to 10 for a plain Iterable.
                Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) flows, 10));
                Iterator iterator = flows.iterator();
                while (iterator.hasNext()) {
                    collection.add(toJsonObject((AppFlowSpan) iterator.next()));
                }
                array = new JSONArray(collection);
            }
        }
        return array;
    }

    private final JSONObject toJsonObject(AppFlowSpan span) {
        try {
            JSONObject object = new JSONObject();
            object.put("bg", span.isBackground());
            object.put("n", span.getName());
            object.put("st", span.getStartTimeStampMu());
            object.put("if", true);
            object.put("fsid", span.getFirstCoreSessionId());
            // Put the duration or, when there is none, the end reason
            Number duration = span.getDuration();
            // JSONObject.put returns the object itself, so the null test does not pass. "er" is
            // therefore written only when getDuration is null, for example for a span with no end
            // or one whose end precedes its start.
            if (duration == null || object.put("dmus", duration.longValue()) == null) {
                String reason = getReason(span);
                if (reason != null) {
                    object.put("er", reason);
                }
            }
            Map attributes = span.getAttributes();
            // An empty attribute map is dropped, so the "att" key is left out rather than sent as
            // {}.
            if (attributes.isEmpty()) {
                attributes = null;
            }
            if (attributes != null) {
                object.put("att", new JSONObject(attributes));
            }
            return object;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object map(Object from) {
        return toJsonArray((List) from);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
