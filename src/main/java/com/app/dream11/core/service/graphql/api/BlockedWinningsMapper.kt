/*
 * Lets AccountQuery.BlockedWinnings be built through the ResponseFieldMapper interface by
 * forwarding the reader to the type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BlockedWinningsMapper : ResponseFieldMapper<AccountQuery.BlockedWinnings> {
  public override fun map(reader: ResponseReader): AccountQuery.BlockedWinnings =
      AccountQuery.BlockedWinnings.invoke(reader)
}
