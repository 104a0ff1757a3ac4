/*
 * Adapts the HomeMatch constructor that takes a reader to Apollo's ResponseFieldMapper interface.
 * This lets a HomeMatch be built from a response reader wherever a mapper is required.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class HomeMatchMapper : ResponseFieldMapper<HomeUpcomingMatchesQuery.HomeMatch> {
  public override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.HomeMatch =
      HomeUpcomingMatchesQuery.HomeMatch(responseReader)
}
