/*
 * Builds the JSON array for a list of cached compose spans: each model with a non-empty spans
 * string becomes an object holding its name under "n" and the parsed spans array under "stgs", and
 * models without spans are skipped.
 */
package com.instabug.apm.compose.compose_spans.model.transform;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.library.map.Mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Result;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.ResultKt;

public final class ComposeSpansJsonMapper implements Mapper {

    public JSONArray map(List from) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            JSONArray jsonArray = null;
            // With a null or empty list, jsonArray stays null, so callers get null rather than an
            // empty array.
            if (from != null && (from.isEmpty() ^ true)) {
                Collection listOfTypeItem = new ArrayList();
                for (Object next : from) {
                    JSONObject jsonObject = toJsonObject((ComposeSpansCacheModel) next);
                    if (jsonObject != null) {
                        listOfTypeItem.add(jsonObject);
                    }
                }
                jsonArray = new JSONArray(listOfTypeItem);
            }
            result = jsonArray;
        } catch (Throwable error) {
            // Any throwable, such as a spans string that is not JSON array text or an element that
            // is not a cache model, discards the whole list, and the method returns null.
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(error);
        }
        return (JSONArray) (result instanceof Result.Failure ? null : result);
    }

    private JSONObject toJsonObject(ComposeSpansCacheModel model) throws JSONException {
        boolean hasSpans = false;
        if ((model.getSpansJsonString() == null ||
                model.getSpansJsonString().length() == 0) ^ true) {
            hasSpans = true;
        }
        if (!hasSpans) {
            model = null;
        }
        if (model == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("n", model.getName());
        // The spans text is parsed so that it nests as an array rather than as a quoted string.
        jsonObject.put("stgs", new JSONArray(model.getSpansJsonString()));
        return jsonObject;
    }

    @Override
    public Object map(Object from) {
        return map((List) from);
    }
}
