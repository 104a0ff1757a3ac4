/*
 * A singleton function object that builds AccountQuery.BlockedWinnings by passing the reader
 * straight to its invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BlockedWinningsReader : (ResponseReader) -> AccountQuery.BlockedWinnings {
  public override fun invoke(reader: ResponseReader): AccountQuery.BlockedWinnings =
      AccountQuery.BlockedWinnings.invoke(reader)
}
