/*
 * Writes each Artwork in a list as an object item through that Artwork's own marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter

internal object ArtworkListWriter : (List<CardBinEligibilityQuery.Artwork>?,
        InputFieldWriter.ListItemWriter) -> Unit {
    override operator fun invoke(
            t: List<CardBinEligibilityQuery.Artwork>?,
            listItemWriter: InputFieldWriter.ListItemWriter
    ) {
        // A null list writes nothing.
        t?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
