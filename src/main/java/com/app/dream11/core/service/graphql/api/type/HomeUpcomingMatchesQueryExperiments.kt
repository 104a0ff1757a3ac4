/*
 * Serializes the experiment settings for an upcoming-matches query into a GraphQL input object
 * through Apollo's marshaller. The category list is always written. Each optional Input field is
 * written only when it is defined, so absent settings are left out of the request.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class HomeUpcomingMatchesQueryExperiments(
    val enabledCategories: List<HomeUpcomingMatchesCategory>,
    val minUpcomingMatches: Input<Int> = Input.absent(),
    val minUpcomingTours: Input<Int> = Input.absent(),
    val shouldFilterPromotionalMatch: Input<Boolean> = Input.absent(),
    val shouldShowPinnedMatchesInRST: Input<Boolean> = Input.absent(),
    val upcomingRollingWindowInHours: Input<Int> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeList("enabledCategories") { listItemWriter ->
      for (enabledCategories_item in this@HomeUpcomingMatchesQueryExperiments.enabledCategories) {
        // Each category is sent as its rawValue string, and an empty list still writes an empty
        // list field.
        listItemWriter.writeString(enabledCategories_item.rawValue)
      }
    }
    // Inclusion depends on the defined flag, not on null: Input.absent() skips the key, while a
    // defined Input holding null writes an explicit null.
    if (minUpcomingMatches.defined) {
      writer.writeInt("minUpcomingMatches", minUpcomingMatches.value)
    }
    if (minUpcomingTours.defined) {
      writer.writeInt("minUpcomingTours", minUpcomingTours.value)
    }
    if (shouldFilterPromotionalMatch.defined) {
      writer.writeBoolean("shouldFilterPromotionalMatch", shouldFilterPromotionalMatch.value)
    }
    if (shouldShowPinnedMatchesInRST.defined) {
      writer.writeBoolean("shouldShowPinnedMatchesInRST", shouldShowPinnedMatchesInRST.value)
    }
    if (upcomingRollingWindowInHours.defined) {
      writer.writeInt("upcomingRollingWindowInHours", upcomingRollingWindowInHours.value)
    }
  }
}
