/*
 * Wraps ProfileQuery.RecentCommonMatches parsing as a function value that builds the object from a
 * ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object UserRecentCommonMatchesReader : Function1<ResponseReader, ProfileQuery.RecentCommonMatches> {
  override fun invoke(reader: ResponseReader): ProfileQuery.RecentCommonMatches =
      ProfileQuery.RecentCommonMatches.invoke(reader)
}
