package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless reader that builds a Tour from the current response object.
 */
internal object TourReader : Function1<ResponseReader, MatchData.Tour> {
    override fun invoke(reader: ResponseReader): MatchData.Tour = MatchData.Tour.invoke(reader)
}
