package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field mapper that builds Squad2 straight from the reader through its companion factory.
 */
public class Squad2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Squad2> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Squad2 =
      ShmeUpcomingMatchesQuery.Squad2.invoke(responseReader)
}
