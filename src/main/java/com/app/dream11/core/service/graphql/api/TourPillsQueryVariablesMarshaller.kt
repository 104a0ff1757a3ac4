/*
 * Writes TourPillsQuery's variables into a GraphQL input writer: slug and wlsId on every call, the
 * other variables only when defined, and slotType as a list of raw strings.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class TourPillsQueryVariablesMarshaller(
  private val query: TourPillsQuery,
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("slug", query.slug)
      // Optional variables are written only when they were set on the query
      if (query.tourPillsPersonalizationVariant.defined) {
        writer.writeString("tourPillsPersonalizationVariant",
            query.tourPillsPersonalizationVariant.value)
      }
      if (query.isPreSelected.defined) {
        writer.writeBoolean("isPreSelected", query.isPreSelected.value)
      }
      // Like slug, wlsId is written on every call, with no defined check.
      writer.writeInt("wlsId", query.wlsId)
      if (query.shouldShowMarqueePlayers.defined) {
        writer.writeBoolean("shouldShowMarqueePlayers", query.shouldShowMarqueePlayers.value)
      }
      if (query.isDreamSaleEnabled.defined) {
        writer.writeBoolean("isDreamSaleEnabled", query.isDreamSaleEnabled.value)
      }
      if (query.slotType.defined) {
        writer.writeList("slotType", query.slotType.value.let { list_ ->
          val listWriter_: InputFieldWriter.ListWriter? = list_?.let{ 
            object : InputFieldWriter.ListWriter {
              		override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
              			// Each slotType item is written as its rawValue string, in list order.
              			list_.forEach { listItemWriter.writeString(it.rawValue) }
            }
            }
          }
          return@let listWriter_
        })
      }
    }
  }
