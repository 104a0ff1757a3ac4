/*
 * Apollo ResponseFieldMapper that produces a TourPills by passing the ResponseReader to the
 * TourPills constructor; the class keeps no fields.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.TourPillsQuery.TourPills
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TourPillsMapper : ResponseFieldMapper<TourPills> {
  public override fun map(reader: ResponseReader): TourPills = TourPills(reader)
}
