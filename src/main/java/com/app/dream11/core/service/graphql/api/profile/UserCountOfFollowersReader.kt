/*
 * Singleton arity-one function object that reads a ProfileQuery.CountOfFollowers by forwarding the
 * response reader to ProfileQuery.CountOfFollowers.invoke unchanged.
 */
package com.app.dream11.core.service.graphql.api.profile

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCountOfFollowersReader : Lambda<ProfileQuery.CountOfFollowers>(1),
    Function1<ResponseReader, ProfileQuery.CountOfFollowers> {
  public override fun invoke(reader: ResponseReader) = ProfileQuery.CountOfFollowers.invoke(reader)

}
