/*
 * Writes a nullable list of artworks into an Apollo response list, writing each item as an object
 * through its own marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object ArtworkListWriter : Function2<List<GetSavedCardDetailQuery.Artwork>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(items: List<GetSavedCardDetailQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        items?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
        }
    }
}
