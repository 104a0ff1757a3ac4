package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class  VariablesMarshaller(
  private val query: HomeUpcomingMatchesQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // Required variables are always written, even when their values are null.
    writer.writeString("slug", query.slug)
    writer.writeInt("wlsId", query.wlsId)
    writer.writeInt("pageCount", query.pageCount)
    // Optional inputs are only written when they were explicitly set
    if (query.personalizedVariant.defined) {
      writer.writeString("personalizedVariant", query.personalizedVariant.value)
    }
    if (query.shouldShowMarqueePlayers.defined) {
      writer.writeBoolean("shouldShowMarqueePlayers", query.shouldShowMarqueePlayers.value)
    }
    writer.writeInt("pageSize", query.pageSize)
    // Experiments are written as an object through their own marshaller.
    writer.writeObject("experiments", query.experiments.marshaller())
    if (query.tourPillsPersonalizationVariant.defined) {
      writer.writeString("tourPillsPersonalizationVariant",
          query.tourPillsPersonalizationVariant.value)
    }
  }

  /**
   * Writes the variables of [MyMatchesCarouselQuery]; optional inputs only when defined
   */
  public class MyMatchesCarousel(private val query: MyMatchesCarouselQuery) : InputFieldMarshaller {
    @Throws(IOException::class)
    public override fun marshal(writer: InputFieldWriter) {
      // The slug is always written, so it is the one required variable.
      writer.writeString("slug", query.slug  )
      // An undefined optional is omitted entirely, while a defined null is still written as null.
      if(query.startTime.defined) {
        writer.writeObject("startTime", query.startTime.value?.marshaller())
      }
      // Only written when defined, so the server default applies when it is left unset.
      if(query.showJoinCount.defined) {
        writer.writeBoolean("showJoinCount", query.showJoinCount.value)
      }
    }
  }

  /**
   * Writes the query variables; site and matchId are always sent, the flag only conditionally.
   */
  class WatchAlneRenLive(private val query: WatchAlneRenLiveQuery) : InputFieldMarshaller {
  	override fun marshal(writer: InputFieldWriter) {
  		writer.writeString("site", query.site)

  		writer.writeInt("matchId", query.matchId)

  		// The optional flag is only sent when it was explicitly set
  		if(query.isVideoEnabled.defined) {
  			writer.writeBoolean("isVideoEnabled", query.isVideoEnabled.value)
  		}
  	}
  }
}
