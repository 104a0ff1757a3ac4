/*
 * Implements ResponseFieldMapper for MyNetworkInfo by delegating to
 * MatchData.MyNetworkInfo.invoke, and holds no state, so one instance can be reused.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyNetworkInfoResponseMapper : ResponseFieldMapper<MatchData.MyNetworkInfo> {
    override fun map(responseReader: ResponseReader): MatchData.MyNetworkInfo {
        return MatchData.MyNetworkInfo.invoke(responseReader)
    }
}
