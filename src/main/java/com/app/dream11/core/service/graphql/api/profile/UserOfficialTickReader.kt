package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one OfficialTick object by delegating to the OfficialTick factory.
 */
internal object UserOfficialTickReader : Function1<ResponseReader, MiniProfileQuery.OfficialTick> {
  public override fun invoke(reader: ResponseReader): MiniProfileQuery.OfficialTick = MiniProfileQuery.OfficialTick.invoke(reader)
}
