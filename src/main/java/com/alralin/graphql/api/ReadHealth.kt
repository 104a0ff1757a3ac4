/*
 * Wraps Health.invoke as a function object, so it can be passed where a ResponseReader-to-Health
 * function is expected.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.FetchSavedCardsV2Query.Health
import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadHealth : Function1<ResponseReader, Health> {
  override operator fun invoke(reader: ResponseReader): Health = Health.invoke(reader)
}
