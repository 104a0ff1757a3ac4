package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps the SquadFirst object from its response reader for ResponseFieldMapper based parsing.
 */
class SquadFirstMapper : ResponseFieldMapper<ContestListForGroupQuery.SquadFirst?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.SquadFirst? =
        ContestListForGroupQuery.SquadFirst.invoke(responseReader)
}
