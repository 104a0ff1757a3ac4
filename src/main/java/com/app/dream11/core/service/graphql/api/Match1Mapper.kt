/*
 * Lets generic response mapping build a Match1 from a reader; because the declared type is Any,
 * callers must cast the result to Match1.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes Match1 parsing through the untyped ResponseFieldMapper contract.
 */
class Match1Mapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = Match1.invoke(responseReader)
}
