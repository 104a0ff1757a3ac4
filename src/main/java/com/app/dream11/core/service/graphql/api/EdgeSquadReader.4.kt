package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one Squad object; EdgeSquadsReader uses it for each list element.
 */
internal object EdgeSquadReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Squad> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Squad {
        return ShmeUpcomingMatchesQuery.Squad.invoke(reader)
    }
}
