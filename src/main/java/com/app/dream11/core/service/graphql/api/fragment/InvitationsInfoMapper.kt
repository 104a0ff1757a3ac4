/*
 * Apollo ResponseFieldMapper for ContestItem.InvitationsInfo; map passes the reader to
 * ContestItem.InvitationsInfo.invoke and adds no checks of its own.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class InvitationsInfoMapper : ResponseFieldMapper<ContestItem.InvitationsInfo> {
  override fun map(responseReader: ResponseReader): ContestItem.InvitationsInfo = ContestItem.InvitationsInfo.invoke(responseReader)
}
