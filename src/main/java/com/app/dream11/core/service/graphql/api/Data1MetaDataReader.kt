/*
 * Function form of OffersQuery.MetaData.invoke: given a response reader, it returns the MetaData
 * built from that reader.
 */
package com.app.dream11.core.service.graphql.api

private object Data1MetaDataReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, OffersQuery.MetaData> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.MetaData = OffersQuery.MetaData.invoke(reader)
}
