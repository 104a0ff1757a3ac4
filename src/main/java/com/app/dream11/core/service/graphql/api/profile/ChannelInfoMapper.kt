package com.app.dream11.core.service.graphql.api.profile

import lib.ResponseFieldMapper
import lib.ResponseReader

/**
 * Adapts the reader to ProfileQuery.ChannelInfo's own parsing, so field order stays in one place.
 */
class ChannelInfoMapper : ResponseFieldMapper<ProfileQuery.ChannelInfo> {
    override fun map(responseReader: ResponseReader): ProfileQuery.ChannelInfo = ProfileQuery.ChannelInfo.invoke(responseReader)
}
