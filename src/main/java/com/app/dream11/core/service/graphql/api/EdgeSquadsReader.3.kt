package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * List item reader that reads each element as one Squad object.
 */
internal object EdgeSquadsReader : Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.Squad> {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad =
        listItemReader.readObject(EdgeSquadReader)
}
