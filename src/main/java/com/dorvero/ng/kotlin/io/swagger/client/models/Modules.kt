/*
 * Gson model with an optional render block and a custom-event-trackers string array. Arrays
 * compare by identity, so equals, hashCode and toString are overridden to use the array contents,
 * and two instances with equal tracker lists are equal and hash alike.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

import com.google.gson.annotations.SerializedName

data class Modules (
    val render: ModulesRender? = null,

    @field:SerializedName("custom-event-trackers")
    val customEventTrackers: Array<String>? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Modules) return false
        // contentEquals treats two null arrays as equal, so instances without trackers still
        // compare equal when render matches.
        return render == other.render &&
            customEventTrackers.contentEquals(other.customEventTrackers)
    }

    override fun hashCode(): Int {
        // A null render or array adds 0, so an instance with both null hashes to 0.
        return (render?.hashCode() ?: 0) * 31 + (customEventTrackers?.contentHashCode() ?: 0)
    }

    override fun toString(): String {
        return "Modules(render=$render, customEventTrackers=${customEventTrackers?.contentToString()})"
    }
}
