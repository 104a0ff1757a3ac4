/*
 * A singleton function object that builds AccountQuery.DepositExpiration by passing the reader
 * straight to its invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositExpirationReader : (ResponseReader) -> AccountQuery.DepositExpiration {
  public override fun invoke(reader: ResponseReader): AccountQuery.DepositExpiration =
      AccountQuery.DepositExpiration.invoke(reader)
}
