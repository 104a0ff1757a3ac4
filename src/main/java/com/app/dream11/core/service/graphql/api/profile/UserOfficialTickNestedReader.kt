/*
 * Reads one element of a response list as a MiniProfileQuery.OfficialTick by opening it as an
 * object and handing it to UserOfficialTickReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserOfficialTickNestedReader : Function1<ResponseReader.ListItemReader, MiniProfileQuery.OfficialTick> {
  public override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.OfficialTick = reader.readObject(UserOfficialTickReader) as MiniProfileQuery.OfficialTick
}
