/*
 * Carries an optional array of nullable Int api codes and a required modules object.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestExtMeta(
    val api: Array<Int?>? = null,
    val modules: RequestextmetaModules
) {
    // The api array is compared by content; two null arrays match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestExtMeta) return false
        return api.contentEquals(other.api) &&
            modules == other.modules
    }

    override fun hashCode(): Int {
        // The api content hash (0 when api is null) is multiplied by 31, then the modules hash is
        // added.
        return (api?.contentHashCode() ?: 0) * 31 + modules.hashCode()
    }

    override fun toString(): String =
        "RequestExtMeta(api=${api?.contentToString()}, modules=$modules)"
}
