package com.app.dream11.react

import java.util.HashMap
import common.GsonTypeToken

/**
 * Carries the generic map type so Gson can parse into HashMap.
 */
class LocationTypeToken internal constructor() : GsonTypeToken<HashMap<String, Any>>()
