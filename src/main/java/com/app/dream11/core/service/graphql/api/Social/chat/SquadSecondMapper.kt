package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps the SquadSecond object from its response reader, mirroring SquadFirstMapper for the other
 * squad.
 */
class SquadSecondMapper : ResponseMapper<ContestListForGroupQuery.SquadSecond?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.SquadSecond? =
        ContestListForGroupQuery.SquadSecond.invoke(responseReader)
}
