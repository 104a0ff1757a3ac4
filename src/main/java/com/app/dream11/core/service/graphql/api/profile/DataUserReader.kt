package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the User object by delegating to the User factory.
 */
internal object DataUserReader : Function1<ResponseReader, MiniProfileQuery.User> {
  public override fun invoke(reader: ResponseReader): MiniProfileQuery.User = MiniProfileQuery.User.invoke(reader)
}
