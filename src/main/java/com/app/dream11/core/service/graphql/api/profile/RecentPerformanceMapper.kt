/*
 * Stateless ResponseFieldMapper that turns a response reader into a ProfileQuery.RecentPerformance
 * by delegating entirely to ProfileQuery.RecentPerformance.invoke, adding nothing else.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecentPerformanceMapper : ResponseFieldMapper<ProfileQuery.RecentPerformance> {
  public override fun map(responseReader: ResponseReader): ProfileQuery.RecentPerformance =
      ProfileQuery.RecentPerformance.invoke(responseReader)

}
