package o

import common.ReactMapConverter
import java.io.Serializable

/** A flow state's extras as the map a React route is opened with. */
fun Map<String, Serializable?>?.extrasToMap(): Map<String, Any?> = ReactMapConverter.toMap(this)
