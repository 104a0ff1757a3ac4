/*
 * Writes each Edge of the list as a nested object using that Edge's own marshaller, preserving
 * order; a null list leaves the writer untouched.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CommonMatchesEdgesWriter : (List<ProfileQuery.Edge>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(
        list: List<ProfileQuery.Edge>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        list?.forEach { it ->
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
