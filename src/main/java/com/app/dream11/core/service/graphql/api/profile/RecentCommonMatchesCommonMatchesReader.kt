/*
 * Singleton arity-one function object that reads a ProfileQuery.CommonMatches from a response
 * reader by forwarding it to ProfileQuery.CommonMatches.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecentCommonMatchesCommonMatchesReader : Lambda<ProfileQuery.CommonMatches>(1),
    Function1<ResponseReader, ProfileQuery.CommonMatches> {
  public override fun invoke(reader: ResponseReader) = ProfileQuery.CommonMatches.invoke(reader)

}
