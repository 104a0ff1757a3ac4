/*
 * Exposes MatchData.Squad.invoke as a function object, which SquadListReader passes to readObject.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadReader : Function1<ResponseReader, MatchData.Squad> {
    override fun invoke(reader: ResponseReader): MatchData.Squad = MatchData.Squad.invoke(reader)
}
