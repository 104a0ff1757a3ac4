/*
 * Builds AccountQuery.WinningBalance by handing all field reading to its invoke factory, and
 * returns the result typed as Any.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WinningBalanceFieldMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = AccountQuery.WinningBalance.invoke(responseReader)
}
