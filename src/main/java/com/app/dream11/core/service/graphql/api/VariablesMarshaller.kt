package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class  VariablesMarshaller(
  private val query: HomeUpcomingMatchesQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // Required variables are always written, even when their values are null.
    writer.writeString("slug", query.slug)
    writer.writeObject("wlsId", query.wlsId)
    writer.writeObject("pageCount", query.pageCount)
    // Optional inputs are only written when they were explicitly set
    if (query.personalizedVariant.defined) {
      writer.writeString("personalizedVariant", query.personalizedVariant.value)
    }
    if (query.shouldShowMarqueePlayers.defined) {
      writer.writeBoolean("shouldShowMarqueePlayers", query.shouldShowMarqueePlayers.value)
    }
    writer.writeObject("pageSize", query.pageSize)
    // Experiments go through a custom marshaller rather than a plain string or object.
    writer.writeCustom("experiments", query.experiments.marshaller())
    if (query.tourPillsPersonalizationVariant.defined) {
      writer.writeString("tourPillsPersonalizationVariant",
          query.tourPillsPersonalizationVariant.value)
    }
  }
}
