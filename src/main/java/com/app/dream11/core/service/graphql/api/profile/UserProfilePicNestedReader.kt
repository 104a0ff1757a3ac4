/*
 * Reads one element of a response list as a MiniProfileQuery.ProfilePic by opening it as an object
 * and handing it to UserProfilePicReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfilePicNestedReader : Function1<ResponseReader.ListItemReader, MiniProfileQuery.ProfilePic> {
  public override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.ProfilePic = reader.readObject(UserProfilePicReader) as MiniProfileQuery.ProfilePic
}
