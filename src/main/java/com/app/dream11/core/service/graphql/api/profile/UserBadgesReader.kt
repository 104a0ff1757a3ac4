/*
 * Singleton arity-one function object that reads a ProfileQuery.Badges by passing the response
 * reader straight to ProfileQuery.Badges.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserBadgesReader : Lambda<ProfileQuery.Badges>(1), Function1<ResponseReader,
    ProfileQuery.Badges> {
  public override fun invoke(reader: ResponseReader) = ProfileQuery.Badges.invoke(reader)

}
