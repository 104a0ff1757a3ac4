/*
 * Exposes the SquadSecond factories of two queries as function values, forwarding each reader
 * unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Narrows the nullable declared return type to non-null.
 */
internal object SquadSecondReader : Function1<ResponseReader, ContestListForGroupQuery.SquadSecond?> {
    override fun invoke(reader: ResponseReader): ContestListForGroupQuery.SquadSecond =
        ContestListForGroupQuery.SquadSecond.invoke(reader)

    /**
     * Reads a SquadSecond from a GraphQL response reader
     */
    object MatchListForGroup : Lambda<MatchListForGroupQuery.SquadSecond>(1),
        Function1<ResponseReader, MatchListForGroupQuery.SquadSecond> {
        // The nested object also extends Lambda with arity 1, matching this single-parameter
        // invoke. Like the outer object, it keeps no state, so the one shared instance can serve
        // every read.
        override operator fun invoke(reader: ResponseReader): MatchListForGroupQuery.SquadSecond {
                    return MatchListForGroupQuery.SquadSecond.invoke(reader)
                }
    }
}
