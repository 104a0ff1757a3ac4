package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the ChannelInfo object by delegating to the ChannelInfo factory.
 */
internal object UserChannelInfoReader : Function1<ResponseReader, MiniProfileQuery.ChannelInfo> {
  public override fun invoke(reader: ResponseReader): MiniProfileQuery.ChannelInfo = MiniProfileQuery.ChannelInfo.invoke(reader)
}
