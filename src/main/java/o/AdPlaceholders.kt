/*
 * Holds a lazily built Json instance and a regex capturing the shortest name inside each @{ad_…}
 * token.
 */
package o

import com.fentavio.storyly.data.managers.ad.AdJsonConfig
import kotlinx.serialization.json.Json

object AdPlaceholders {
    private val AD_JSON_CONFIG by lazy { Json(builderAction = AdJsonConfig) }
    val adRegex = Regex("@\\{ad_(.+?)\\}")

}
