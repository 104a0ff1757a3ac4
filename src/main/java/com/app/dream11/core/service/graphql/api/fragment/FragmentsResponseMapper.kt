/*
 * Implements ResponseFieldMapper for MatchData.Fragments; MatchData.Fragments.invoke does all the
 * reading, and this class adds no parsing of its own.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FragmentsResponseMapper : ResponseFieldMapper<MatchData.Fragments> {
    override fun map(responseReader: ResponseReader): MatchData.Fragments {
        return MatchData.Fragments.invoke(responseReader)
    }
}
