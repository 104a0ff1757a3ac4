package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field mapper that builds Squad1 straight from the reader through its companion factory.
 */
public class Squad1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Squad1> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Squad1 =
      ShmeUpcomingMatchesQuery.Squad1.invoke(responseReader)
}
