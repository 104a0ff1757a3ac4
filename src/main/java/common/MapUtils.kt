package common

import java.io.Serializable

/** Map helpers of the contest screens' params. */
object MapUtils {

    /** The entries whose values can travel in a route's params (non-null and Serializable). */
    @JvmStatic
    fun toSerializableMap(map: Map<String, *>?): Map<String, Serializable> {
        val result = HashMap<String, Serializable>()
        map?.forEach { (key, value) -> if (value is Serializable) result[key] = value }
        return result
    }
}
