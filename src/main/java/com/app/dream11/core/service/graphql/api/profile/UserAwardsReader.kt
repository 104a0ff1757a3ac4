/*
 * Builds MiniProfileQuery.Awards from an object reader by delegating straight to that type's
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserAwardsReader : Function1<ResponseReader, MiniProfileQuery.Awards> {
  public override fun invoke(reader: ResponseReader): MiniProfileQuery.Awards = MiniProfileQuery.Awards.invoke(reader)
}
