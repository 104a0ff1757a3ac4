/*
 * Lets Apollo map a RoundInvitations field through the ResponseFieldMapper interface; map passes
 * the reader straight to the type's companion invoke, which builds the value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Data Mapper class for [MyMatchesCarouselQuery.RoundInvitations]
 */
public class RoundInvitationsMapper : ResponseFieldMapper<MyMatchesCarouselQuery.RoundInvitations> {
  public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.RoundInvitations =
      MyMatchesCarouselQuery.RoundInvitations.invoke(responseReader)
}
