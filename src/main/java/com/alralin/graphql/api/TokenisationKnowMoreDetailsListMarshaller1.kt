/*
 * Writes each string of a list to a ListItemWriter in order, using one writeString call per
 * element.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object TokenisationKnowMoreDetailsListMarshaller1 : (List<String>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // With a null list the safe call skips everything, so no items are written.
        list?.forEach { item ->
            listItemWriter.writeString(item)
        }
    }
}
