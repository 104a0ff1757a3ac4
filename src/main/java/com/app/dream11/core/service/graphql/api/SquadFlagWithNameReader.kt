package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one FlagWithName object; used per list item by the nested reader.
 */
internal object SquadFlagWithNameReader : Function1<ResponseReader, ContestShareQuery.FlagWithName> {
  override fun invoke(reader: ResponseReader): ContestShareQuery.FlagWithName {
    return ContestShareQuery.FlagWithName.invoke(reader)
  }
}
