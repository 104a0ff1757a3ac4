/*
 * Singleton reader function for ContestItem.InvitationsInfo, the lambda-shaped twin of
 * InvitationsInfoMapper, delegating to the same invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object InvitationsInfoReader : (ResponseReader) -> ContestItem.InvitationsInfo {
  override fun invoke(reader: ResponseReader): ContestItem.InvitationsInfo =
      ContestItem.InvitationsInfo.invoke(reader)
}
