/*
 * A function object that builds AccountQuery.CashBonus by handing the reader to its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CashBonusReader : (ResponseReader) -> AccountQuery.CashBonus {
  public override fun invoke(reader: ResponseReader): AccountQuery.CashBonus =
      AccountQuery.CashBonus.invoke(reader)
}
