package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the saved card of the query data.
 */
internal object DataSavedCardReader : Function1<ResponseReader, GetSavedCardDetailQuery.SavedCard> {
  /**
   * Delegates to the SavedCard companion factory, so field parsing stays there.
   */
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.SavedCard =
      GetSavedCardDetailQuery.SavedCard.invoke(reader)
}
