/*
 * Wraps ForyouContests parsing as a function value, so that code expecting a reader function can
 * take it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Edge1ForyouContestsReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.ForyouContests> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ForyouContests {
        // All parsing happens in ForyouContests.invoke, and any failure there propagates
        // unchanged.
        return ShmeUpcomingMatchesQuery.ForyouContests.invoke(reader)
    }
}
