package com.instabug.apm.networkinterception.sanitization

import android.net.Uri
import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.diagnostics.IBGDiagnostics

internal class UrlSanitizer(
    private val instabugDomains: Set<String>,
    private val sanitizationQueries: Set<String>
) : Sanitizer<APMNetworkLog> {

    /**
     * Strips the Url from all its query parameters except for [sanitizationQueries] used during initialization
     */
    private fun sanitize(uri: Uri): Uri {
        // Starts from a copy with no query, so any parameter not re-appended below is dropped from
        // the result.
        val clearedUri = uri.buildUpon().clearQuery()
        val lowercaseQueries = sanitizationQueries.map {
            it.lowercase()
        }
        //we're retaining only the queries that are in [sanitizationQueries]
        val keptQueries = uri.queryParameterNames.filter {
            // Names are matched case-insensitively, e.g. a kept "Token" retains both "token" and
            // "TOKEN", while the original casing is preserved.
            lowercaseQueries.contains(it.lowercase())
        }

        for (query in keptQueries) {
            // getQueryParameter returns only the first value, so a repeated parameter such as
            // a=1&a=2 keeps just a=1.
            clearedUri.appendQueryParameter(query, uri.getQueryParameter(query))
        }
        return clearedUri.build()
    }

    /**
     * This will sanitize the url of the network log if it is an Instabug domain.
     */
    override fun sanitize(item: APMNetworkLog): APMNetworkLog {
        try {
            (item.url?.let { Uri.parse(it) })?.let { uri ->
                if (isInstabugDomain(uri).not()) return@let
                item.url = sanitize(uri).toString()
            }
        } catch (e: Exception) {
            // A parse failure is reported and the log is returned with its url unchanged.
            IBGDiagnostics.reportNonFatal(e, "failed to parse string to uri: ${item.url}")
        }
        return item
    }

    private fun isInstabugDomain(uri: Uri): Boolean {
        return instabugDomains.any {
            // A null host never equals a domain, so relative urls are not sanitized.
            uri.host.equals(it, ignoreCase = true)
        }
    }

}
