package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Untyped Function1<Any?, Any?> bridge that parses one ShmeUpcomingMatchesQuery.Tour3 object from a field
 * reader.
 */
internal object Match1TourReader : Function1<Any?, Any?> {
  /**
   * A wrong argument type fails at this cast with a ClassCastException.
   */
  override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseReader)

  public operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour3 =
      ShmeUpcomingMatchesQuery.Tour3.invoke(reader)
}
