/*
 * Wraps ProfileQuery.RecentPerformance parsing as a function value that builds the object from a
 * ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object UserRecentPerformanceReader : Function1<ResponseReader, ProfileQuery.RecentPerformance> {
  override fun invoke(reader: ResponseReader): ProfileQuery.RecentPerformance =
      ProfileQuery.RecentPerformance.invoke(reader)
}
