/*
 * Stateless ResponseFieldMapper for ProfileQuery.RecentMatches.Fragments, whose map keeps no state
 * and returns whatever ProfileQuery.RecentMatches.Fragments.invoke builds from the reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecentMatchesFragmentsMapper : ResponseFieldMapper<ProfileQuery.RecentMatches.Fragments> {
  public override fun map(responseReader: ResponseReader): ProfileQuery.RecentMatches.Fragments =
      ProfileQuery.RecentMatches.Fragments.invoke(responseReader)

}
