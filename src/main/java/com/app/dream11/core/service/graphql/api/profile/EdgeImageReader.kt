/*
 * Builds a MiniProfileQuery.Image from an object reader; EdgeImageNestedReader calls it once for
 * each list element.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeImageReader : Function1<ResponseReader, MiniProfileQuery.Image> {
  public override fun invoke(reader: ResponseReader): MiniProfileQuery.Image = MiniProfileQuery.Image.invoke(reader)
}
