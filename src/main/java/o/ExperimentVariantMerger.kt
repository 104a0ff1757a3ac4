package o

import com.google.gson.JsonObject

/** Merges an experiment's platform variant over its default variant. */
object ExperimentVariantMerger {

    /** A copy of [default] with every member of [platform] put over it; the platform's value wins for a key both have. */
    @JvmStatic
    fun merge(default: JsonObject, platform: JsonObject): JsonObject {
        val merged = default.deepCopy()
        for ((key, value) in platform.entrySet()) {
            merged.add(key, value)
        }
        return merged
    }
}
