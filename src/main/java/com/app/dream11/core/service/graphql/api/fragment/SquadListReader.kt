/*
 * Reads one Squad list item: readObject opens the item, and SquadReader parses it through
 * MatchData.Squad.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadListReader :
    Function1<ResponseReader.ListItemReader, MatchData.Squad> {
    override fun invoke(reader: ResponseReader.ListItemReader): MatchData.Squad =
        reader.readObject(SquadReader)
}
