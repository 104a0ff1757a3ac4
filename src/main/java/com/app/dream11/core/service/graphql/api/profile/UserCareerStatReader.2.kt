package com.app.dream11.core.service.graphql.api.profile

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses one career stat from a reader already at that object.
 */
internal object UserCareerStatReader : Lambda<ProfileQuery.CareerStat>(1), Function1<ResponseReader,
    ProfileQuery.CareerStat> {
  public override fun invoke(reader: ResponseReader) = ProfileQuery.CareerStat.invoke(reader)

}
