/*
 * Writes each Image of a list as a nested object through that Image's own marshaller, in list
 * order; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AwardEdgeImagesWriter : (List<ProfileQuery.Image>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(
        list: List<ProfileQuery.Image>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        list?.forEach { it ->
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
