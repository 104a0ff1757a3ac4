/*
 * A singleton function object that builds AccountQuery.Me by forwarding the reader to its factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeReader : (ResponseReader) -> AccountQuery.Me {
  public override fun invoke(reader: ResponseReader): AccountQuery.Me =
      AccountQuery.Me.invoke(reader)
}
