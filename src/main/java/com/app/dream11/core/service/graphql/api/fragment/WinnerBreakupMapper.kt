/*
 * Apollo ResponseFieldMapper for ContestItem.WinnerBreakup, delegating to
 * ContestItem.WinnerBreakup.invoke; it holds no state, so instances are interchangeable.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WinnerBreakupMapper : ResponseFieldMapper<ContestItem.WinnerBreakup> {
  override fun map(responseReader: ResponseReader): ContestItem.WinnerBreakup = ContestItem.WinnerBreakup.invoke(responseReader)
}
