/*
 * Exposes Edge1 parsing as a ResponseFieldMapper, whose map returns the parsed Edge1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Edge1Mapper : ResponseFieldMapper<Any?> {
  /**
   * The declared Any? type hides Edge1, so callers receive an untyped value.
   */
  public override fun map(responseReader: ResponseReader): Any? =
      ShmeUpcomingMatchesQuery.Edge1.invoke(responseReader)
}
