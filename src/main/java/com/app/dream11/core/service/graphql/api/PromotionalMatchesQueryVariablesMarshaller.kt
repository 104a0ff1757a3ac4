/*
 * Writes the PromotionalMatchesQuery variables into an Apollo InputFieldWriter. slug and tourId
 * are written on every call. tourIds, isDreamSaleEnabled and slotType are written only when their
 * input is defined, and list values are handed to TourIdsListWriter and SlotTypeListWriter.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PromotionalMatchesQueryVariablesMarshaller(
  private val query: PromotionalMatchesQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("slug", query.slug) 
    // A defined input whose value is null still writes the key, with a null list writer.
    if (query.tourIds.defined) {
      writer.writeList("tourIds", (query.tourIds.value as List<Number>?)?.let { TourIdsListWriter(it) }) 
    }
    if (query.isDreamSaleEnabled.defined) {
      writer.writeBoolean("isDreamSaleEnabled", query.isDreamSaleEnabled.value as Boolean?) 
    }
    if (query.slotType.defined) {
      writer.writeList("slotType", (query.slotType.value as List<SlotTypeFantasy>?)?.let { SlotTypeListWriter(it) }) 
    }
    writer.writeInt("tourId", query.tourId) 
  }
}
