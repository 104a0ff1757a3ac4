/*
 * Reads a single list element as a String, so each long-message entry maps to one resulting
 * string.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TokenisationEnforcedConsentDetailsLongMessagesMapper :
        (ResponseReader.ListItemReader) -> String {
    override fun invoke(reader: ResponseReader.ListItemReader): String {
        return reader.readString()
    }
}
