package com.dorvero.ng.interfaces;

import org.json.JSONObject;

/** Takes the app config's object under the key it was registered for ({@code VmaxManager.register}). */
public interface VmaxAppConfigHandler {
    void onConfigReceived(JSONObject config);
}
