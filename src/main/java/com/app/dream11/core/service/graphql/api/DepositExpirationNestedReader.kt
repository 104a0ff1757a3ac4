/*
 * Reads one list element as an object and parses it with DepositExpirationReader, which turns it
 * into a DepositExpiration.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositExpirationNestedReader : (ResponseReader.ListItemReader) ->
    AccountQuery.DepositExpiration {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      AccountQuery.DepositExpiration = reader.readObject(DepositExpirationReader)
}
