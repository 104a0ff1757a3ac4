package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of the SquadSecond factory, for reading the second squad object.
 */
internal object SquadSecondReader : Function1<ResponseReader, ContestListForGroupQuery.SquadSecond?> {
    override fun invoke(reader: ResponseReader): ContestListForGroupQuery.SquadSecond =
        ContestListForGroupQuery.SquadSecond.invoke(reader)
}
