/*
 * Adapts Apollo's ResponseFieldMapper to MiniProfileQuery.ChannelInfo, so a caller holding a
 * ResponseReader gets a ChannelInfo built by its invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChannelInfoCompanionMapper : ResponseFieldMapper<MiniProfileQuery.ChannelInfo> {
    override fun map(responseReader: ResponseReader): MiniProfileQuery.ChannelInfo {
        return MiniProfileQuery.ChannelInfo.invoke(responseReader)
    }
}
