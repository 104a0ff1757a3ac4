/*
 * Implements ResponseFieldMapper for the Fragments type nested in MyNetworkInfo, which is separate
 * from MatchData.Fragments; MatchData.MyNetworkInfo.Fragments.invoke does all the reading.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyNetworkInfoFragmentsResponseMapper : ResponseFieldMapper<MatchData.MyNetworkInfo.Fragments> {
    override fun map(responseReader: ResponseReader): MatchData.MyNetworkInfo.Fragments {
        return MatchData.MyNetworkInfo.Fragments.invoke(responseReader)
    }
}
