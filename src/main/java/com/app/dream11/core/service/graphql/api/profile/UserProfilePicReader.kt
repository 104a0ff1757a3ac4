/*
 * Builds a MiniProfileQuery.ProfilePic from an object reader; UserProfilePicNestedReader uses it
 * for each list element.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfilePicReader : Function1<ResponseReader, MiniProfileQuery.ProfilePic> {
  public override fun invoke(reader: ResponseReader): MiniProfileQuery.ProfilePic = MiniProfileQuery.ProfilePic.invoke(reader)

  /**
   * Takes a list item reader instead and opens the element as an object through
   * ProfilePicItemReader, yielding a ProfileQuery.ProfilePic.
   */
  object Profile : Function1<ResponseReader.ListItemReader, ProfileQuery.ProfilePic> {
    override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.ProfilePic =
        reader.readObject(ProfilePicItemReader)
  }
}
