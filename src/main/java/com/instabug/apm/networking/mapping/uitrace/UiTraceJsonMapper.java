/*
 * Turns UiTraceModel objects into JSON: toJsonArray casts each list element and calls
 * toJsonObject, which writes the fields every trace carries and adds the optional ones only when
 * set. Nested screen loading data goes to the injected UiLoadingMapper and web view traces to the
 * injected WebViewTraceMapper.
 */
package com.instabug.apm.networking.mapping.uitrace;

import com.instabug.apm.cache.model.UiLoadingData;
import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.apm.networking.mapping.uiloading.UiLoadingMapper;
import com.instabug.apm.webview.webview_trace.WebViewTraceMapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UiTraceJsonMapper implements UiTraceMapper {
    private final UiLoadingMapper uiLoadingMapper;
    private final WebViewTraceMapper webViewTraceMapper;

    public UiTraceJsonMapper(UiLoadingMapper uiLoadingMapper, WebViewTraceMapper webViewTraceMapper) {
        this.uiLoadingMapper = uiLoadingMapper;
        this.webViewTraceMapper = webViewTraceMapper;
    }

    public JSONObject toJsonObject(UiTraceModel uiTrace) throws JSONException {
        JSONObject root = new JSONObject();

        root.put("n", uiTrace.getName());
        root.put("dmus", uiTrace.getDuration());
        long loadingDuration = uiTrace.getLoadingDuration();
        long completionDuration = uiTrace.getCompletionDuration();
        // -1 marks an unmeasured duration; loading and completion are written together or not at
        // all, so loading 120 with completion -1 writes neither.
        if (loadingDuration != -1 && completionDuration != -1) {
            root.put("ldd", loadingDuration);
            root.put("sdd", completionDuration);
        }
        root.put("ud", uiTrace.isUserDefined());
        root.put("st", uiTrace.getTimeStampMicro());
        root.put("rr", uiTrace.getRefreshRate());
        // A battery level of -1 means unknown and is left out.
        if (uiTrace.getBatteryLevel() != -1) {
            root.put("bl", uiTrace.getBatteryLevel());
        }
        // The nullable descriptive fields from here on are written only when present, so absent
        // values never appear as JSON null.
        if (uiTrace.getContainerName() != null) {
            root.put("cn", uiTrace.getContainerName());
        }
        if (uiTrace.getScreenTitle() != null) {
            root.put("snt", uiTrace.getScreenTitle());
        }
        if (uiTrace.getScreenOrientation() != null) {
            root.put("o", uiTrace.getScreenOrientation());
        }
        if (uiTrace.getModuleName() != null) {
            root.put("mn", uiTrace.getModuleName());
        }
        if (uiTrace.getPowerSaveModeEnabled() != null) {
            root.put("pws", uiTrace.getPowerSaveModeEnabled());
        }

        UiLoadingData uiLoadingData = uiTrace.getUiLoadingData();
        // Unlike the web view mapper, the loading mapper may be null here and is checked before
        // use.
        if (uiLoadingData != null && uiLoadingMapper != null) {
            JSONObject loadingDataJson = uiLoadingMapper.toJson(uiLoadingData);
            if (loadingDataJson != null) {
                root.put("sl", loadingDataJson);
            }
        }

        List webViewTrace = uiTrace.getWebViewTraces();
        putWebViewTraces(root, webViewTrace);

        return root;
    }

    /**
     * The web view mapper receives the list exactly as the model returns it, and a null result
     * from it means no "wv" key.
     */
    private void putWebViewTraces(JSONObject root, List webViewTrace) throws JSONException {
        JSONArray webViewTraceJson = webViewTraceMapper.toJsonArray(webViewTrace);
        if (webViewTraceJson != null) {
            root.put("wv", webViewTraceJson);
        }
    }

    @Override
    public JSONArray toJsonArray(List input) throws JSONException {
        JSONArray jsonArray = new JSONArray();

        for (Object obj : input) {
            UiTraceModel item = (UiTraceModel) obj;
            jsonArray.put(toJsonObject(item));
        }

        return jsonArray;
    }
}
