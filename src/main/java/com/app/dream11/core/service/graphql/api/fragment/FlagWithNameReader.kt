/*
 * Exposes MatchData.FlagWithName.invoke as a function object, which SquadFlagWithNameReader passes
 * to readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagWithNameReader : Function1<ResponseReader, MatchData.FlagWithName> {
    override fun invoke(reader: ResponseReader): MatchData.FlagWithName =
        MatchData.FlagWithName.invoke(reader)
}
