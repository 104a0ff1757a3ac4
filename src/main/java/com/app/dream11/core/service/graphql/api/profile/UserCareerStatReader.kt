/*
 * Builds a MiniProfileQuery.CareerStat from an object reader; UserCareerStatNestedReader uses it
 * for each list element.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object UserCareerStatReader : Function1<ResponseReader, MiniProfileQuery.CareerStat> {
  public override fun invoke(reader: ResponseReader): MiniProfileQuery.CareerStat = MiniProfileQuery.CareerStat.invoke(reader)

  /**
   * Builds a ProfileQuery.CareerStat instead; as a Lambda of arity 1 it fits wherever a
   * one-argument Kotlin lambda is expected.
   */
  internal object Profile : Lambda<ProfileQuery.CareerStat>(1), Function1<ResponseReader,
      ProfileQuery.CareerStat> {
    public override fun invoke(reader: ResponseReader) = ProfileQuery.CareerStat.invoke(reader)

  }
}
