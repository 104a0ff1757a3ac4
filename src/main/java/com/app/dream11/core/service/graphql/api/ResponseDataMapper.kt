/*
 * Builds PromotionalMatchesQuery.Data by passing the whole ResponseReader to its constructor,
 * acting as the Apollo mapper for the response root.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ResponseDataMapper : ResponseFieldMapper<PromotionalMatchesQuery.Data> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Data = PromotionalMatchesQuery.Data(responseReader)
}
