/*
 * Reads one element of a shared-banner list by opening it as an object and passing its reader to
 * TourSharedBannerReader, giving a ContestShareQuery.SharedBanner for each element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourSharedBannerNestedReader : Function1<ResponseReader.ListItemReader,
    ContestShareQuery.SharedBanner> {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestShareQuery.SharedBanner {
    return reader.readObject(TourSharedBannerReader)
  }
}
