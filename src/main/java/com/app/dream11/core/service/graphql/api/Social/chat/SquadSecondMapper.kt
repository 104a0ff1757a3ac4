package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps the SquadSecond object from its response reader, mirroring SquadFirstMapper for the other
 * squad.
 */
class SquadSecondMapper : ResponseFieldMapper<ContestListForGroupQuery.SquadSecond?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.SquadSecond? =
        ContestListForGroupQuery.SquadSecond.invoke(responseReader)
}
