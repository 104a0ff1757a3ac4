package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-typed Flag reader, internal so FlagNestedReader can reuse it.
 */
internal object FlagReader : Function1<ResponseReader, TourPillsQuery.Flag> {
    override fun invoke(reader: ResponseReader): TourPillsQuery.Flag = TourPillsQuery.Flag.invoke(reader)
}
