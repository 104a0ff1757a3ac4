package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.RoundInvitations
import o.onRemoveQueueItemAt

/**
 * Stateless singleton that builds RoundInvitations from the reader it is given.
 */
internal object EdgeRoundInvitationsReader : Function1<onRemoveQueueItemAt, RoundInvitations> {
  override fun invoke(reader: onRemoveQueueItemAt): RoundInvitations = RoundInvitations(reader)
}
