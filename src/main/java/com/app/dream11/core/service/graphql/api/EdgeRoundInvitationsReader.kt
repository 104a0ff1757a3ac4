/*
 * Function value that builds a MyMatchesCarouselQuery RoundInvitations from a reader positioned on
 * that object's fields.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.RoundInvitations
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeRoundInvitationsReader : Function1<ResponseReader, RoundInvitations> {
  override fun invoke(reader: ResponseReader): RoundInvitations = RoundInvitations(reader)
}
