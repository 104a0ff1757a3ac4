/*
 * Builds a FinalAppealDetails from a ResponseReader by handing the reader to
 * GetSavedCardDetailQuery.FinalAppealDetails.invoke and returning its result unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EnforcedConsentFinalAppealReader : Function1<ResponseReader, GetSavedCardDetailQuery.FinalAppealDetails> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.FinalAppealDetails =
      GetSavedCardDetailQuery.FinalAppealDetails.invoke(reader)
}
