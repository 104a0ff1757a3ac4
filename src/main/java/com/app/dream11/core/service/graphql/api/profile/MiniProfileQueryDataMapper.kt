/*
 * Turns an Apollo response reader into MiniProfileQuery data by handing the reader to Data's
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MiniProfileQueryDataMapper : ResponseFieldMapper<MiniProfileQuery.Data> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Data {
    return MiniProfileQuery.Data.invoke(responseReader)
  }
}
