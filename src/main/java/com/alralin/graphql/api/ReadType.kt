/*
 * Wraps Type.invoke as a function object, so it can be passed where a ResponseReader-to-Type
 * function is expected.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.FetchSavedCardsV2Query.Type
import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadType : Function1<ResponseReader, Type> {
  override operator fun invoke(reader: ResponseReader): Type = Type.invoke(reader)
}
