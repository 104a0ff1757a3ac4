/*
 * Exposes MatchData.Flag.invoke as a function object that SquadFlagReader hands to readObject.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagReader : Function1<ResponseReader, MatchData.Flag> {
    override fun invoke(reader: ResponseReader): MatchData.Flag = MatchData.Flag.invoke(reader)
}
