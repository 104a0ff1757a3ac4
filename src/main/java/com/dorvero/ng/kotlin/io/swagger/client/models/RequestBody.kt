/*
 * Holds one request: a required array of impression entries, optional app, site, device, user and
 * source parts, and a required ext. The equals, hashCode and toString overrides handle the imp
 * array by its content, not by reference, while every other field uses its own equals, hashCode
 * and toString.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestBody(
    val imp: Array<RequestImpMeta>,
    val app: RequestAppMeta? = null,
    val site: RequestSiteMeta? = null,
    val device: RequestDeviceMeta? = null,
    val user: RequestUserMeta? = null,
    val source: RequestSourceMeta? = null,
    val ext: RequestExtMeta
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestBody) return false
        // Two bodies whose imp arrays are distinct objects but hold equal elements in the same
        // order compare equal here.
        return imp.contentEquals(other.imp) &&
            app == other.app &&
            site == other.site &&
            device == other.device &&
            user == other.user &&
            source == other.source &&
            ext == other.ext
    }

    override fun hashCode(): Int {
        // The hash is built field by field in the same order as equals: each step multiplies by
        // 31, and a null optional field adds 0.
        var result = imp.contentHashCode()
        result = 31 * result + (app?.hashCode() ?: 0)
        result = 31 * result + (site?.hashCode() ?: 0)
        result = 31 * result + (device?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + ext.hashCode()
        return result
    }

    override fun toString(): String =
        "RequestBody(imp=${imp.contentToString()}, app=$app, site=$site, device=$device, user=$user, " +
            "source=$source, ext=$ext)"
}
