/*
 * Turns a ResponseReader on a match object into PromotionalMatchesQuery.Match through its
 * constructor; TourMatchesFieldReader calls it for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TourMatchReader : Function1<ResponseReader, PromotionalMatchesQuery.Match> {
  operator override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Match = PromotionalMatchesQuery.Match(reader)
}
