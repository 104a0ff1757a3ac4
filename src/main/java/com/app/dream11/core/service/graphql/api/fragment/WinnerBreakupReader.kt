/*
 * Singleton reader for one ContestItem.WinnerBreakup; WinnerBreakupsReader applies it to each
 * element of a breakup list.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object WinnerBreakupReader : (ResponseReader) -> ContestItem.WinnerBreakup {
  override fun invoke(reader: ResponseReader): ContestItem.WinnerBreakup =
      ContestItem.WinnerBreakup.invoke(reader)
}
