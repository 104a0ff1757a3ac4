/*
 * Builds a MiniProfileQuery.OfficialTick from an object reader; UserOfficialTickNestedReader uses
 * it for each list element.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserOfficialTickReader : Function1<ResponseReader, MiniProfileQuery.OfficialTick> {
  public override fun invoke(reader: ResponseReader): MiniProfileQuery.OfficialTick = MiniProfileQuery.OfficialTick.invoke(reader)

  /**
   * Unlike the outer invoke, this takes a list item reader and opens the element as an object
   * through OfficialTickItemReader, producing a ProfileQuery.OfficialTick.
   */
  object Profile : Function1<ResponseReader.ListItemReader, ProfileQuery.OfficialTick> {
    override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.OfficialTick =
        reader.readObject(OfficialTickItemReader)
  }
}
