/*
 * Stateless ResponseFieldMapper for ProfileQuery.RecentCommonMatches, whose map keeps no state and
 * returns whatever ProfileQuery.RecentCommonMatches.invoke builds from the given reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecentCommonMatchesMapper : ResponseFieldMapper<ProfileQuery.RecentCommonMatches> {
  public override fun map(responseReader: ResponseReader): ProfileQuery.RecentCommonMatches =
      ProfileQuery.RecentCommonMatches.invoke(responseReader)

}
