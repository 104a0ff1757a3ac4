/*
 * Serialises a string list into a ListItemWriter, one writeString per element in order, matching
 * TokenisationEnforcedConsentDetailsListMarshaller1.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object TokenisationEnforcedConsentDetailsListMarshaller2 : (List<String>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // Null or empty input leaves the writer untouched; for example, a list of three strings
        // yields three writes.
        list?.forEach { item ->
            listItemWriter.writeString(item)
        }
    }
}
