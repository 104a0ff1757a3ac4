/*
 * Writes a list of artworks into the response, one nested object per item through that artwork's
 * marshaller, in list order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TypeArtworksWriter : Function2<List<PaymentSectionsQuery.Artwork>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<PaymentSectionsQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        value?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
