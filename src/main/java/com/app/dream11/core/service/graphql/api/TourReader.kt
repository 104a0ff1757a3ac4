/*
 * Exposes Tour1's own invoke as a function object that fits any (ResponseReader) -> Tour1
 * parameter.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.Tour1 {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour1 = ShmeUpcomingMatchesQuery.Tour1.invoke(reader)
}
