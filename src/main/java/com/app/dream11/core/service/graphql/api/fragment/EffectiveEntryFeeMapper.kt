/*
 * Wraps ContestItem.EffectiveEntryFee.invoke as an Apollo ResponseFieldMapper; it holds no fields,
 * so one instance can serve any number of reads.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EffectiveEntryFeeMapper : ResponseFieldMapper<ContestItem.EffectiveEntryFee> {
  override fun map(responseReader: ResponseReader): ContestItem.EffectiveEntryFee = ContestItem.EffectiveEntryFee.invoke(responseReader)
}
