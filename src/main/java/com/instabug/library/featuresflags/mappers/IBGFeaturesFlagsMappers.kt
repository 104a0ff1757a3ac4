@file:JvmName("IBGFeaturesFlagsMappersKt")

package com.instabug.library.featuresflags.mappers

import org.json.JSONArray
import org.json.JSONObject

/**
 * The flags of a report as the server takes them in mode 1: one object a flag with its "key",
 * and its "value" only when it has one.
 */
fun featuresFlagsAsJson(flags: JSONArray): JSONArray {
    val result = JSONArray()
    for (index in 0 until flags.length()) {
        val flag = flags.optJSONObject(index) ?: continue
        val key = flag.optString("key").takeIf(String::isNotEmpty) ?: continue
        val json = JSONObject().put("key", key)
        flag.optString("value", "").takeIf(String::isNotEmpty)?.let { json.put("value", it) }
        result.put(json)
    }
    return result
}
