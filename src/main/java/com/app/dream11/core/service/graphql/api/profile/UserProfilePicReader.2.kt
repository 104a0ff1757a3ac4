package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads each list element as an object, then parses it with ProfilePicItemReader.
 */
object UserProfilePicReader : Function1<ResponseReader.ListItemReader, ProfileQuery.ProfilePic> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.ProfilePic =
      reader.readObject(ProfilePicItemReader)
}
