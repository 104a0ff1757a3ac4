/*
 * A singleton function object that builds AccountQuery.CashBonusExpiration by passing the reader
 * to its invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CashBonusExpirationReader : (ResponseReader) -> AccountQuery.CashBonusExpiration {
  public override fun invoke(reader: ResponseReader): AccountQuery.CashBonusExpiration =
      AccountQuery.CashBonusExpiration.invoke(reader)
}
