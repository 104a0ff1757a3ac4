/*
 * Creates one Squad from a ResponseReader by handing the reader to the Squad constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader

public object TourPillMatchSquadItemReader : Function1<ResponseReader, Squad> {
  public override fun invoke(reader: ResponseReader): Squad = Squad(reader)
}
