/*
 * Wraps TokenisationMessages.invoke as a function object, so it can be passed wherever a
 * ResponseReader-to-TokenisationMessages function is expected.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.FetchSavedCardsV2Query.TokenisationMessages
import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadTokenisationMessages : Function1<ResponseReader, TokenisationMessages> {
  override operator fun invoke(reader: ResponseReader): TokenisationMessages =
      TokenisationMessages.invoke(reader)
}
