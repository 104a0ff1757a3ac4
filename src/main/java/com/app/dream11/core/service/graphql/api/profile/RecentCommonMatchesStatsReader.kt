/*
 * Singleton arity-one function object that reads a ProfileQuery.CommonMatchesStats by passing the
 * response reader straight to ProfileQuery.CommonMatchesStats.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecentCommonMatchesStatsReader : Lambda<ProfileQuery.CommonMatchesStats>(1),
    Function1<ResponseReader, ProfileQuery.CommonMatchesStats> {
  public override fun invoke(reader: ResponseReader) = ProfileQuery.CommonMatchesStats.invoke(reader)

}
