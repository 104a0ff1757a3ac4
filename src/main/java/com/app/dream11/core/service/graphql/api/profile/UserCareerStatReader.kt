package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one CareerStat object by delegating to the CareerStat factory.
 */
internal object UserCareerStatReader : Function1<ResponseReader, MiniProfileQuery.CareerStat> {
  public override fun invoke(reader: ResponseReader): MiniProfileQuery.CareerStat = MiniProfileQuery.CareerStat.invoke(reader)
}
