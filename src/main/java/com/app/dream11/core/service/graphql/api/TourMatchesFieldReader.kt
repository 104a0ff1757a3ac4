/*
 * Reads one matches list item as an object, passing the nested reader to TourMatchReader to build
 * a PromotionalMatchesQuery.Match.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TourMatchesFieldReader : Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.Match?> {
  operator override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.Match = reader.readObject(TourMatchReader)
}
