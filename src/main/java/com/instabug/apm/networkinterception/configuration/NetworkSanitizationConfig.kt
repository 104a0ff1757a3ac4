/*
 * Stores the keyword-sanitization switch and keyword set in preference-backed delegates.
 * Sanitization counts as enabled only when the APM configuration reports network sanitization
 * available and the local switch is on. Enabling it also puts back the default keywords.
 */
package com.instabug.apm.networkinterception.configuration

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.configuration.PreferencePropertyFactory

internal class NetworkSanitizationConfig(
    private val apmConfig: ApmConfiguration,
    preferencePropertyFactory: PreferencePropertyFactory
) : NetworkInterceptionConfiguration {
    override var keywordSanitizationFeatureEnabled: Boolean by preferencePropertyFactory.create(
        IS_KW_SANITIZATION_FEATURE_ENABLED_KEY,
        true
    )

    /**
     * Defaults to NetworkConfigKeys.getKeys() when nothing is stored, and resetKeywords writes
     * that same default back.
     */
    override var iBGSanitizationKeywords: Set<String> by preferencePropertyFactory.create(
        SANITIZATION_KEYWORDS_KEY,
        NetworkConfigKeys.getKeys()
    )

    override fun resetKeywords() {
        iBGSanitizationKeywords = NetworkConfigKeys.getKeys()
    }

    override fun isSanitizationEnabled(): Boolean {
        return apmConfig.isNetworkSanitizationAvailable() && keywordSanitizationFeatureEnabled
    }

    /**
     * Turning sanitization back on replaces any stored custom keyword set with the defaults.
     */
    override fun enableSanitization() {
        keywordSanitizationFeatureEnabled = true
        resetKeywords()
    }

    companion object {
        private const val SANITIZATION_KEYWORDS_KEY = "SANITIZATION_KEYWORDS"
        private const val IS_KW_SANITIZATION_FEATURE_ENABLED_KEY = "IS_KW_SANITIZATION_FEATURE_ENABLED"
    }

}
