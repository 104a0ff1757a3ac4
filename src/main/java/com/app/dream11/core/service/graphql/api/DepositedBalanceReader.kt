/*
 * A function object that builds AccountQuery.DepositedBalance by handing the reader unchanged to
 * its invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositedBalanceReader : (ResponseReader) -> AccountQuery.DepositedBalance {
  public override fun invoke(reader: ResponseReader): AccountQuery.DepositedBalance =
      AccountQuery.DepositedBalance.invoke(reader)
}
