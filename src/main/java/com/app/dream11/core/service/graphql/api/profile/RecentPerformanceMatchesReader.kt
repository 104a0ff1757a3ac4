/*
 * Singleton arity-one function object that yields a ProfileQuery.RecentMatches by forwarding the
 * response reader to ProfileQuery.RecentMatches.invoke unchanged.
 */
package com.app.dream11.core.service.graphql.api.profile

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecentPerformanceMatchesReader : Lambda<ProfileQuery.RecentMatches>(1),
    Function1<ResponseReader, ProfileQuery.RecentMatches> {
  public override fun invoke(reader: ResponseReader) = ProfileQuery.RecentMatches.invoke(reader)

}
