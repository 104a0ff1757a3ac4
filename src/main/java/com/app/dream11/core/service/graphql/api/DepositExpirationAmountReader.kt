/*
 * A function object that reads AccountQuery.Amount1 by delegating to that type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositExpirationAmountReader : (ResponseReader) -> AccountQuery.Amount1 {
  public override fun invoke(reader: ResponseReader): AccountQuery.Amount1 =
      AccountQuery.Amount1.invoke(reader)
}
