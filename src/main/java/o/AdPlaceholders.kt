package o

import com.fentavio.storyly.data.managers.ad.a

object AdPlaceholders {
    private val AD_JSON_CONFIG by lazy { JsonFactory.create(builderAction = a.a) }
    /**
     * Lazily captures the shortest name up to the first closing brace; "@{ad_x}" captures "x".
     */
    val adRegex = Regex("@\\{ad_(.+?)\\}")

}
