/*
 * Reads a ProfileQuery.CoverPic in two shapes: the object itself delegates a plain reader to
 * ProfileQuery.CoverPic.invoke, while ListItem reads one list element by passing that object to
 * readObject.
 */
package com.app.dream11.core.service.graphql.api.profile

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCoverPicReader : Lambda<ProfileQuery.CoverPic>(1), Function1<ResponseReader,
    ProfileQuery.CoverPic> {
  public override fun invoke(reader: ResponseReader) = ProfileQuery.CoverPic.invoke(reader)

  object ListItem : Function1<ResponseReader.ListItemReader, ProfileQuery.CoverPic> {
    override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.CoverPic =
        reader.readObject(UserCoverPicReader)
  }
}
