/*
 * Exposes Squad1's own invoke as a function object, usable wherever a (ResponseReader) -> Squad1
 * reader is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.Squad1 {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Squad1 = ShmeUpcomingMatchesQuery.Squad1.invoke(reader)
}
