/*
 * Creates a Tour from the ResponseReader by passing the reader directly to the Tour constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.Tour
import com.apollographql.apollo.api.internal.ResponseReader

public object TourPillMatchTourReader : Function1<ResponseReader, Tour> {
  public override fun invoke(reader: ResponseReader): Tour = Tour(reader)
}
