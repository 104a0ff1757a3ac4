/*
 * Serializes a list of Artwork by writing each item as an object through its own marshaller; a
 * null list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal val ArtworkListWriter: Function2<List<PromotionalMatchesQuery.Artwork>?,
    ResponseWriter.ListItemWriter, Unit> = { value, listItemWriter ->
  value?.forEach { value ->
    listItemWriter.writeObject(value.marshaller())
  }
}
