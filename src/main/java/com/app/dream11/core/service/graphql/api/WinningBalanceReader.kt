/*
 * A function object that builds AccountQuery.WinningBalance by handing the reader unchanged to its
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WinningBalanceReader : (ResponseReader) -> AccountQuery.WinningBalance {
  public override fun invoke(reader: ResponseReader): AccountQuery.WinningBalance =
      AccountQuery.WinningBalance.invoke(reader)
}
