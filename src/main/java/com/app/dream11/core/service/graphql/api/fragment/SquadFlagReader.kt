/*
 * Reads one Flag list item by passing FlagReader to readObject, the reverse of what
 * SquadFlagListWriter writes.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagReader : Function1<ResponseReader.ListItemReader, MatchData.Flag> {
    override fun invoke(reader: ResponseReader.ListItemReader): MatchData.Flag =
        reader.readObject(FlagReader)
}
