package com.app.dream11.react

import com.app.dream11.core.service.graphql.api.FetchUserLangQuery

// Falls back to empty query data when the request fails.
internal object FetchDrsExperimentsMapper : (Throwable) -> FetchUserLangQuery.Data {
  /**
   * Any error is mapped to data with a null field, so the chain continues.
   */
  override fun invoke(it: Throwable): FetchUserLangQuery.Data {
    return FetchUserLangQuery.Data(null)
  }
}
