package com.app.dream11.core.service.graphql.api.profile

import o.ResponseReader

/**
 * Unwraps a list item as an OfficialTick object; the cast fails if readObject returns another
 * type.
 */
internal object UserOfficialTickNestedReader : Function1<ResponseReader.NestedResponseReader, MiniProfileQuery.OfficialTick> {
  public override fun invoke(reader: ResponseReader.NestedResponseReader): MiniProfileQuery.OfficialTick = reader.readObject(UserOfficialTickReader) as MiniProfileQuery.OfficialTick
}
