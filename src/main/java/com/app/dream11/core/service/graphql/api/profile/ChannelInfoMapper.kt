/*
 * Response field mapper whose only job is passing the reader to ChannelInfo.invoke and returning
 * the ProfileQuery.ChannelInfo it builds.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChannelInfoMapper : ResponseFieldMapper<ProfileQuery.ChannelInfo> {
    override fun map(responseReader: ResponseReader): ProfileQuery.ChannelInfo = ProfileQuery.ChannelInfo.invoke(responseReader)
}
