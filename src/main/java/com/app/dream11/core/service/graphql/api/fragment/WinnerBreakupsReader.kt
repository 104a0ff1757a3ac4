/*
 * Reads one WinnerBreakup list element: readObject opens it as a nested object and
 * WinnerBreakupReader builds it from that reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object WinnerBreakupsReader : (ResponseReader.ListItemReader) ->
    ContestItem.WinnerBreakup {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestItem.WinnerBreakup {
    return reader.readObject(WinnerBreakupReader)
  }
}
