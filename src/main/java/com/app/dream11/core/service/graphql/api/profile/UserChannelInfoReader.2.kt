package com.app.dream11.core.service.graphql.api.profile

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Passed as the reader for the channel info object, which its factory parses.
 */
internal object UserChannelInfoReader : Lambda<ProfileQuery.ChannelInfo>(1),
    Function1<ResponseReader,
    ProfileQuery.ChannelInfo> {
  public override fun invoke(reader: ResponseReader) = ProfileQuery.ChannelInfo.invoke(reader)

}
