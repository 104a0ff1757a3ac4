package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class ContestShareDataMapper : ResponseFieldMapper<ContestShareQuery.Data> {
  /**
   * Parsing is handed to ContestShareQuery.Data, so this mapper keeps no field logic.
   */
  override fun map(responseReader: ResponseReader): ContestShareQuery.Data {
    return ContestShareQuery.Data.invoke(responseReader)
  }
}
