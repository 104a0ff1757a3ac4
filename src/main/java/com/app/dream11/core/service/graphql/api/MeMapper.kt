/*
 * Adapts AccountQuery.Me to ResponseFieldMapper, and all parsing is left to Me's invoke factory,
 * which receives the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MeMapper : ResponseFieldMapper<AccountQuery.Me> {
  public override fun map(reader: ResponseReader): AccountQuery.Me = AccountQuery.Me.invoke(reader)
}
