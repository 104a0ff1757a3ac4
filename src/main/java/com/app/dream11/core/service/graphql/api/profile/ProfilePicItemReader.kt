/*
 * Wraps ProfileQuery.ProfilePic parsing as a function value that builds one picture from a
 * ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object ProfilePicItemReader : Function1<ResponseReader, ProfileQuery.ProfilePic> {
  override fun invoke(reader: ResponseReader): ProfileQuery.ProfilePic = ProfileQuery.ProfilePic.invoke(reader)
}
