package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts a list element to the plain-reader CoverPic parser by reading it as a nested object.
 */
object UserCoverPicReader : Function1<ResponseReader.ListItemReader, ProfileQuery.CoverPic> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.CoverPic =
      reader.readObject(CoverPicItemReader)
}
