/*
 * Writes the variables of a ShmeUpcomingMatchesQuery into an Apollo InputFieldWriter so they can
 * be sent with the request. The marshaller holds the query and reads its properties each time
 * marshal runs. slug, wlsId, pageCount, matchSection and page are written on every call. Each
 * other variable is written only when its defined flag is set, so an unset one is left out of the
 * output rather than sent.
 */
package com.app.dream11.core.service.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class ShmeUpcomingMatchesQueryVariablesMarshaller(
    private val query: ShmeUpcomingMatchesQuery
) : InputFieldMarshaller {
  /**
   * Any IOException raised by the writer reaches the caller, because nothing here catches it.
   */
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("slug", query.slug)
    writer.writeInt("wlsId", query.wlsId)
    writer.writeInt("pageCount", query.pageCount)
    // If this variable is defined but its value is null, let returns null, so the key is still
    // written with a null list rather than left out. Each non-null item is written as an int.
    if (query.excludedTourIdsForPromotionalTourMatches.defined) {
      writer.writeList("excludedTourIdsForPromotionalTourMatches", query.excludedTourIdsForPromotionalTourMatches.value?.let { value ->
                  InputFieldWriter.ListWriter { listItemWriter ->
                    value.forEach { it ->
                      listItemWriter.writeInt(it)
                    }
                  }
                })
    }
    if (query.filterValues.defined) {
      // Filter values are serialized by FilterValuesListWriter instead of an inline item loop.
      writer.writeList("filterValues", query.filterValues.value?.let { value ->
                  FilterValuesListWriter(value)
                })
    }
    if (query.filterFetch.defined) {
      writer.writeBoolean("filterFetch", query.filterFetch.value)
    }
    if (query.personalizedVariant.defined) {
      writer.writeString("personalizedVariant", query.personalizedVariant.value)
    }
    // matchSection is written as its rawValue string, not as the enum object.
    writer.writeString("matchSection", query.matchSection.rawValue)
    writer.writeInt("page", query.page)
    if (query.showCustomMatches.defined) {
      writer.writeBoolean("showCustomMatches", query.showCustomMatches.value)
    }
    if (query.shouldShowMarqueePlayers.defined) {
      writer.writeBoolean("shouldShowMarqueePlayers", query.shouldShowMarqueePlayers.value)
    }
    if (query.pageSize.defined) {
      writer.writeInt("pageSize", query.pageSize.value)
    }
    if (query.excludedTourIdsForSuggestedTourMatches.defined) {
      writer.writeList("excludedTourIdsForSuggestedTourMatches", query.excludedTourIdsForSuggestedTourMatches.value?.let { value ->
                  InputFieldWriter.ListWriter { listItemWriter ->
                    value.forEach { it ->
                      listItemWriter.writeInt(it)
                    }
                  }
                })
    }
    if (query.shouldShowSuggestedTours.defined) {
      writer.writeBoolean("shouldShowSuggestedTours", query.shouldShowSuggestedTours.value)
    }
  }
}
