package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.ScalarType

/**
 * The schema's custom scalars and the client classes they are read into.
 */
enum class CustomType : ScalarType {
  DATE {
    override fun typeName(): String = "Date"

    override fun className(): String = "java.util.Date"
  },

  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  }
}
