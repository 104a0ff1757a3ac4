package com.instabug.library.model.v3Session

import org.json.JSONObject

/**
 * A feature's data for a v3 session: the feature's key and its JSON.
 */
data class IBGSessionData(val featureKey: String, val featureData: JSONObject)
