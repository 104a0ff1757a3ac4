/*
 * Wraps one remote_ads module that every instance must be given.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestimpextmetaModules (
    val remote_ads: RequestimpextmetaModulesRemoteAds
)
