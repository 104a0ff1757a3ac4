package o

import org.json.JSONArray
import org.json.JSONObject

/** The objects of this array, in order; entries that are not JSON objects are left out. */
fun JSONArray.toJsonObjects(): List<JSONObject> =
    (0 until length()).mapNotNull { optJSONObject(it) }
