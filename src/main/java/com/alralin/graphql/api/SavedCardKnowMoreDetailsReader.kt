/*
 * Builds TokenisationKnowMoreDetails from a ResponseReader by delegating to
 * GetSavedCardDetailQuery.TokenisationKnowMoreDetails.invoke and returning its result unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SavedCardKnowMoreDetailsReader : Function1<ResponseReader, GetSavedCardDetailQuery.TokenisationKnowMoreDetails> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.TokenisationKnowMoreDetails =
      GetSavedCardDetailQuery.TokenisationKnowMoreDetails.invoke(reader)
}
