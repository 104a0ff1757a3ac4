/*
 * Writes every Tag in the list as an object through its own marshaller, keeping list order; a null
 * list produces no items.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AwardEdgeTagsWriter : (List<ProfileQuery.Tag>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(
        list: List<ProfileQuery.Tag>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        list?.forEach { it ->
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
