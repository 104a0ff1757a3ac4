/*
 * Provides a ResponseFieldMapper for FlagWithName that delegates to MatchData.FlagWithName.invoke,
 * so it parses exactly as FlagWithNameReader does.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagWithNameResponseMapper : ResponseFieldMapper<MatchData.FlagWithName> {
    override fun map(responseReader: ResponseReader): MatchData.FlagWithName {
        return MatchData.FlagWithName.invoke(responseReader)
    }
}
