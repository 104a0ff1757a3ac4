package o

import org.json.JSONObject

/** A JSON payload posted on the app's event bus. */
class JsonMessage(val data: JSONObject)
