/*
 * Builds TokenisationEnforcedConsentDetails from a ResponseReader by delegating to that type's
 * invoke in GetSavedCardDetailQuery and returning its result unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SavedCardEnforcedConsentDetailsReader : Function1<ResponseReader, GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails
      = GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails.invoke(reader)
}
