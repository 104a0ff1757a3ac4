/*
 * Serializes a list of AwardEdge values by writing each one as an object through its marshaller,
 * in order; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object BadgesAwardEdgesWriter : (List<ProfileQuery.AwardEdge>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(
        list: List<ProfileQuery.AwardEdge>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        list?.forEach { it ->
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
