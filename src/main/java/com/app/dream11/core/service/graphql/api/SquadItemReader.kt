/*
 * Parses one PromotionalMatchesQuery.Squad object by delegating the reader to its invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val SquadItemReader: Function1<ResponseReader, PromotionalMatchesQuery.Squad> = { reader ->
  PromotionalMatchesQuery.Squad.invoke(reader)
}
