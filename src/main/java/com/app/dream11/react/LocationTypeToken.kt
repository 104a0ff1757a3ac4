/*
 * Captures the HashMap<String, Any> type so Gson can deserialize into it.
 */
package com.app.dream11.react

import java.util.HashMap
import com.google.gson.reflect.TypeToken

class LocationTypeToken internal constructor() : TypeToken<HashMap<String, Any>>()
