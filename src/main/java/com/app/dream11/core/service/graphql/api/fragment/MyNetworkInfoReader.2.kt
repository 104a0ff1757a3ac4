package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless reader that builds MyNetworkInfo from the current response object.
 */
internal object MyNetworkInfoReader : Function1<ResponseReader, MatchData.MyNetworkInfo> {
    override fun invoke(reader: ResponseReader): MatchData.MyNetworkInfo =
        MatchData.MyNetworkInfo.invoke(reader)
}
