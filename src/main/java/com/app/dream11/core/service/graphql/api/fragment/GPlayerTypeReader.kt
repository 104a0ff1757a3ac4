/*
 * Wraps GPlayerType.invoke as a function value that turns a ResponseReader into a GPlayerType.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GPlayerTypeReader : Function1<ResponseReader, GPlayerType> {
  public override fun invoke(reader: ResponseReader): GPlayerType = GPlayerType.invoke(reader)
}
