/*
 * Implements Apollo's ResponseFieldMapper for ProfileQuery.RecentMatches by handing the response
 * reader to ProfileQuery.RecentMatches.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecentMatchesMapper : ResponseFieldMapper<ProfileQuery.RecentMatches> {
  public override fun map(responseReader: ResponseReader): ProfileQuery.RecentMatches =
      ProfileQuery.RecentMatches.invoke(responseReader)

}
