/*
 * A function object that builds AccountQuery.TotalBalance by handing the reader unchanged to its
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalBalanceReader : (ResponseReader) -> AccountQuery.TotalBalance {
  public override fun invoke(reader: ResponseReader): AccountQuery.TotalBalance =
      AccountQuery.TotalBalance.invoke(reader)
}
