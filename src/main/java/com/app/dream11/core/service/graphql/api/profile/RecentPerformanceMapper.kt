package com.app.dream11.core.service.graphql.api.profile

import graphql.ResponseFieldMapper
import graphql.ResponseReader

/**
 * Maps the recent performance object; the matches inside it go through their own reader.
 */
class RecentPerformanceMapper : ResponseFieldMapper<ProfileQuery.RecentPerformance> {
  public override fun map(responseReader: ResponseReader): ProfileQuery.RecentPerformance =
      ProfileQuery.RecentPerformance.invoke(responseReader)

}
