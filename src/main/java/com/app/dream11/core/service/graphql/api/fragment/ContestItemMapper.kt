/*
 * Adapts ContestItem.invoke to Apollo's ResponseFieldMapper interface, so a field reader yields a
 * whole ContestItem instance.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemMapper : ResponseFieldMapper<ContestItem> {
  override fun map(responseReader: ResponseReader): ContestItem = ContestItem.invoke(responseReader)
}
