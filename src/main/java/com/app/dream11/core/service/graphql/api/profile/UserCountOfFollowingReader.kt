/*
 * Singleton arity-one function object that reads a ProfileQuery.CountOfFollowing by forwarding the
 * response reader to ProfileQuery.CountOfFollowing.invoke unchanged.
 */
package com.app.dream11.core.service.graphql.api.profile

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCountOfFollowingReader : Lambda<ProfileQuery.CountOfFollowing>(1),
    Function1<ResponseReader, ProfileQuery.CountOfFollowing> {
  public override fun invoke(reader: ResponseReader) = ProfileQuery.CountOfFollowing.invoke(reader)

}
