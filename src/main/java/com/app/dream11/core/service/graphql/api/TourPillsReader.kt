/*
 * Wraps TourPillsQuery.TourPills.invoke as a function value that turns a ResponseReader into a
 * non-null TourPills result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

private object TourPillsReader : Function1<ResponseReader, TourPillsQuery.TourPills> {
    override fun invoke(reader: ResponseReader): TourPillsQuery.TourPills =
            TourPillsQuery.TourPills.invoke(reader)
}
