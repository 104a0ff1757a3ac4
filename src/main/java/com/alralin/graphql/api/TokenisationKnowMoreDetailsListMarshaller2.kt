/*
 * Serialises a string list to a ListItemWriter, element by element in order, doing the same work
 * as TokenisationKnowMoreDetailsListMarshaller1.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object TokenisationKnowMoreDetailsListMarshaller2 : (List<String>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // Null or empty lists write nothing; a list of two strings produces exactly two writes.
        list?.forEach { item ->
            listItemWriter.writeString(item)
        }
    }
}
