/*
 * Apollo ResponseFieldMapper for ContestItem.MyNetworkInfo; its nested Fragments part is read
 * separately through MyNetworkInfoFragmentsMapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyNetworkInfoMapper : ResponseFieldMapper<ContestItem.MyNetworkInfo> {
  override fun map(responseReader: ResponseReader): ContestItem.MyNetworkInfo = ContestItem.MyNetworkInfo.invoke(responseReader)
}
