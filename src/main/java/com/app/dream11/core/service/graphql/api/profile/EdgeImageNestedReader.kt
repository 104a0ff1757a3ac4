/*
 * Reads one element of a response list as a MiniProfileQuery.Image by opening it as an object and
 * handing it to EdgeImageReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeImageNestedReader : Function1<ResponseReader.ListItemReader, MiniProfileQuery.Image> {
  public override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.Image = reader.readObject(EdgeImageReader) as MiniProfileQuery.Image
}
