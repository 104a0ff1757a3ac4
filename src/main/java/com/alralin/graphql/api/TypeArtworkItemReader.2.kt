/*
 * Builds one Artwork from a reader positioned on that nested object, as the item reader for
 * TypeArtworkReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeArtworkItemReader : Function1<ResponseReader, PaymentSectionsQuery.Artwork> {
    override fun invoke(_reader: ResponseReader): PaymentSectionsQuery.Artwork = PaymentSectionsQuery.Artwork(_reader)
}
