package com.instabug.apm.networkinterception.configuration

/**
 * Settings of the sanitizing of captured requests: whether it is on, and the query parameters it
 * keeps in the URLs of requests to the SDK's own domains.
 */
interface NetworkInterceptionConfiguration {
    var keywordSanitizationFeatureEnabled: Boolean
    var iBGSanitizationKeywords: Set<String>

    fun resetKeywords()
    fun isSanitizationEnabled(): Boolean
    fun enableSanitization()
}
