/*
 * Wraps TokenisationKnowMoreDetails.invoke as a function object, so it can be passed wherever a
 * ResponseReader-to-TokenisationKnowMoreDetails function is expected, such as an object field
 * read.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.FetchSavedCardsV2Query.TokenisationKnowMoreDetails
import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadTokenisationKnowMoreDetails : Function1<ResponseReader, TokenisationKnowMoreDetails> {
  override operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails =
      TokenisationKnowMoreDetails.invoke(reader)
}
