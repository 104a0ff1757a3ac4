/*
 * Wraps TourPillsQuery.Player.invoke as a function value, which PlayerNestedReader uses to parse
 * each Player.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerReader : Function1<ResponseReader, TourPillsQuery.Player> {
    override fun invoke(reader: ResponseReader): TourPillsQuery.Player = TourPillsQuery.Player.invoke(reader)
}
