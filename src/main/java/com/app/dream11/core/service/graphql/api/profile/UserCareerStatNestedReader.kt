/*
 * Reads one element of a response list as a MiniProfileQuery.CareerStat by opening it as an object
 * and handing it to UserCareerStatReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCareerStatNestedReader : Function1<ResponseReader.ListItemReader, MiniProfileQuery.CareerStat> {
  public override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.CareerStat = reader.readObject(UserCareerStatReader) as MiniProfileQuery.CareerStat
}
