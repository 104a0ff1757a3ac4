/*
 * Wraps Expiry.invoke as a function object, so it can be passed where a ResponseReader-to-Expiry
 * function is expected.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.FetchSavedCardsV2Query.Expiry
import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadExpiry : Function1<ResponseReader, Expiry> {
  override operator fun invoke(reader: ResponseReader): Expiry = Expiry.invoke(reader)
}
