/*
 * Apollo ResponseFieldMapper for the Fragments holder nested in ContestItem.MyNetworkInfo,
 * delegating to that holder's own invoke with the same reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyNetworkInfoFragmentsMapper : ResponseFieldMapper<ContestItem.MyNetworkInfo.Fragments> {
  override fun map(responseReader: ResponseReader): ContestItem.MyNetworkInfo.Fragments = ContestItem.MyNetworkInfo.Fragments.invoke(responseReader)
}
