/*
 * Apollo ResponseFieldMapper for ContestItem.EntryFee that passes the reader unchanged to
 * ContestItem.EntryFee.invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EntryFeeMapper : ResponseFieldMapper<ContestItem.EntryFee> {
  override fun map(responseReader: ResponseReader): ContestItem.EntryFee = ContestItem.EntryFee.invoke(responseReader)
}
