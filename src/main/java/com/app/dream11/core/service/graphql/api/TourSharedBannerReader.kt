/*
 * Wraps the ContestShareQuery.SharedBanner reader factory as a function object.
 * TourSharedBannerNestedReader uses it for each element of a list.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourSharedBannerReader : Function1<ResponseReader, ContestShareQuery.SharedBanner> {
  override fun invoke(reader: ResponseReader): ContestShareQuery.SharedBanner {
    return ContestShareQuery.SharedBanner.invoke(reader)
  }
}
