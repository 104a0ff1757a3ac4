/*
 * Serializes a carousel-query list of FlagWithName as list items, handing each item's fields to
 * that item's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress(
    "INLINE_LIST_CREATION",
    "LocalVariableName",
    "UNCHECKED_CAST",
    "DEPRECATION"
)
internal object SquadFlagsWithNameWriter : Function2<List<HomeMyMatchesCarouselQuery.FlagWithName>?, ResponseWriter.ListItemWriter,
        Unit> {
    override fun invoke(list: List<HomeMyMatchesCarouselQuery.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        // Items are written in list order; a null or empty list writes no items.
        list?.forEach { _item: HomeMyMatchesCarouselQuery.FlagWithName ->
            listItemWriter.writeObject(_item.marshaller())
        }
    }
}
