package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Returns Any, so callers must cast the result to AccountQuery.WinningBalance themselves.
 */
class WinningBalanceFieldMapper : ResponseFieldMapper {
    override fun map(responseReader: ResponseReader): Any = AccountQuery.WinningBalance.invoke(responseReader)
}
