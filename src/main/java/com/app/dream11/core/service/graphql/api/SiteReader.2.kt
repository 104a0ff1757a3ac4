/*
 * Wraps TourPillsQuery.Site.invoke as a function value that maps a ResponseReader to a Site.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

private object SiteReader : Function1<ResponseReader, TourPillsQuery.Site> {
    override fun invoke(reader: ResponseReader): TourPillsQuery.Site = TourPillsQuery.Site.invoke(reader)
}
