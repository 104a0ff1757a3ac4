/*
 * Turns a ResponseReader into a MiniProfileQuery.User by delegating to that type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataUserReader : Function1<ResponseReader, MiniProfileQuery.User> {
  public override fun invoke(reader: ResponseReader): MiniProfileQuery.User = MiniProfileQuery.User.invoke(reader)

  /**
   * Does the same job for ProfileQuery.User; extending Lambda with arity 1 lets it stand where a
   * one-argument Kotlin lambda is expected.
   */
  internal object Profile : Lambda<ProfileQuery.User>(1),
      Function1<ResponseReader, ProfileQuery.User> {
    public override fun invoke(reader: ResponseReader) = ProfileQuery.User.invoke(reader)

  }
}
