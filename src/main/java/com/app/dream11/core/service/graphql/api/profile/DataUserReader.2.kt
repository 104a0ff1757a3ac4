package com.app.dream11.core.service.graphql.api.profile

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Singleton lambda passed where a reader function is expected, delegating to the user factory.
 */
internal object DataUserReader : Lambda<ProfileQuery.User>(1),
    Function1<ResponseReader, ProfileQuery.User> {
  public override fun invoke(reader: ResponseReader) = ProfileQuery.User.invoke(reader)

}
