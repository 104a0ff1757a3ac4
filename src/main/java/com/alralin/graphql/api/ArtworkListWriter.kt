package com.alralin.graphql.api

import runtime.ListWriter

internal object ArtworkListWriter : (List<CardBinEligibilityQuery.Artwork>?,
        ListWriter.ListItemWriter) -> Unit {
    override operator fun invoke(
            t: List<CardBinEligibilityQuery.Artwork>?,
            listItemWriter: ListWriter.ListItemWriter
    ) {
        // Each Artwork serialises itself through its own marshaller, so item fields stay defined
        // in one place.
        t?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
