package com.app.dream11.core.service.graphql.api.profile

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one item of the career stats list as a nested object.
internal object UserCareerStatsReader : Lambda<ProfileQuery.CareerStat>(1),
    Function1<ResponseReader.ListItemReader,
    ProfileQuery.CareerStat> {
  /**
   * Each list element needs readObject to step into the nested object; the cast fails if it
   * returns null.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader) : ProfileQuery.CareerStat = reader.readObject(UserCareerStatReader.Profile) as ProfileQuery.CareerStat

}
