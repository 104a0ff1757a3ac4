/*
 * Builds one TourList from a ResponseReader; TourPillsTourListReader applies it to each element of
 * a list.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.TourList
import com.apollographql.apollo.api.internal.ResponseReader

public object TourPillsTourListItemReader : Function1<ResponseReader, TourList> {
  public override fun invoke(reader: ResponseReader): TourList = TourList(reader)
}
