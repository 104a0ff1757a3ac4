/*
 * Reads one element of an artwork list as a nested object through TypeArtworkItemReader; a null
 * element makes the non-null cast throw.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeArtworkReader : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.Artwork> {
    override fun invoke(_reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Artwork = _reader.readObject(TypeArtworkItemReader) as PaymentSectionsQuery.Artwork
}
