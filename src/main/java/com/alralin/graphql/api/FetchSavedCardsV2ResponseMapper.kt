/*
 * Lets Apollo build a FetchSavedCardsV2Query.Data from a response by handing the whole reader to
 * Data.invoke.
 */
package com.alralin.graphql.api

import com.alralin.graphql.api.FetchSavedCardsV2Query.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchSavedCardsV2ResponseMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
}
