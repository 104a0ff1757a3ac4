/*
 * Builds a MiniProfileQuery.ChannelInfo from an object reader by delegating to that type's invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object UserChannelInfoReader : Function1<ResponseReader, MiniProfileQuery.ChannelInfo> {
  public override fun invoke(reader: ResponseReader): MiniProfileQuery.ChannelInfo = MiniProfileQuery.ChannelInfo.invoke(reader)

  /**
   * Builds the ProfileQuery.ChannelInfo counterpart the same way; as a Lambda of arity 1 it can be
   * passed wherever a one-argument Kotlin lambda is expected.
   */
  internal object Profile : Lambda<ProfileQuery.ChannelInfo>(1),
      Function1<ResponseReader,
      ProfileQuery.ChannelInfo> {
    public override fun invoke(reader: ResponseReader) = ProfileQuery.ChannelInfo.invoke(reader)

  }
}
