/*
 * Hands the response reader to TourPillsQuery.Data's invoke function, so the query's parsed data
 * becomes the mapper's result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourPillsQueryResponseFieldMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): Any? = TourPillsQuery.Data.invoke(responseReader)
}
