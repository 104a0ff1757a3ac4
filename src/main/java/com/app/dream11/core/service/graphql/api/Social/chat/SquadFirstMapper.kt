package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps the SquadFirst object from its response reader for ResponseMapper based parsing.
 */
class SquadFirstMapper : ResponseMapper<ContestListForGroupQuery.SquadFirst?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.SquadFirst? =
        ContestListForGroupQuery.SquadFirst.invoke(responseReader)
}
