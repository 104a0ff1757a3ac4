/*
 * Produces TokenisationMessages by passing the ResponseReader straight to
 * GetSavedCardDetailQuery.TokenisationMessages.invoke and returning whatever it builds.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SavedCardMessagesReader : Function1<ResponseReader, GetSavedCardDetailQuery.TokenisationMessages> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.TokenisationMessages =
      GetSavedCardDetailQuery.TokenisationMessages.invoke(reader)
}
