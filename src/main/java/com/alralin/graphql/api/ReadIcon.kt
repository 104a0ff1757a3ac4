/*
 * Wraps Icon.invoke as a function object, so it can be passed where a ResponseReader-to-Icon
 * function is expected.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.FetchSavedCardsV2Query.Icon
import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadIcon : Function1<ResponseReader, Icon> {
  override operator fun invoke(reader: ResponseReader): Icon = Icon.invoke(reader)
}
