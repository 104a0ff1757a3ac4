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

    /** Whether sanitizing is on, as the sanitizer factory reads it. */
    fun isEnabled(): Boolean = isSanitizationEnabled()

    /** The query parameters kept in the SDK's own URLs, as the sanitizer factory reads them. */
    fun getSanitizationQueries(): Set<String> = iBGSanitizationKeywords
}
