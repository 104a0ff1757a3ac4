/*
 * Builds the AccountQuery.Data root from a ResponseReader; map returns it typed as Any, so callers
 * must cast.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = AccountQuery.Data.invoke(responseReader)
}
