/*
 * Writes a list of strings through a ListItemWriter, one writeString call per element, keeping the
 * list's order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object TokenisationEnforcedConsentDetailsListMarshaller1 : (List<String>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list skips the loop, so nothing is written; an empty list also writes nothing.
        list?.forEach { item ->
            listItemWriter.writeString(item)
        }
    }
}
