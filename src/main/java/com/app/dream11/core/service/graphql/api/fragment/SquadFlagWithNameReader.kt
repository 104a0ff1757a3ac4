/*
 * Reads one FlagWithName list item by passing FlagWithNameReader to readObject, so list parsing
 * reuses MatchData.FlagWithName.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagWithNameReader :
    Function1<ResponseReader.ListItemReader, MatchData.FlagWithName> {
    override fun invoke(reader: ResponseReader.ListItemReader):
        MatchData.FlagWithName = reader.readObject(FlagWithNameReader)
}
