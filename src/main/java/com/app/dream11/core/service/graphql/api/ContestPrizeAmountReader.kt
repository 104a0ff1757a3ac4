/*
 * Wraps the ContestShareQuery.PrizeAmount reader factory as a singleton function object, for calls
 * that take a reader-to-PrizeAmount lambda.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestPrizeAmountReader : Function1<ResponseReader, ContestShareQuery.PrizeAmount> {
  override fun invoke(reader: ResponseReader): ContestShareQuery.PrizeAmount {
    return ContestShareQuery.PrizeAmount.invoke(reader)
  }
}
