package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * One of the upcoming-matches filters (ShmeUpcomingMatchesQuery's filterValues variable). No caller
 * in the app builds one or shows its fields yet, so it declares none and writes an empty object.
 */
class FilterValues : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { }
}
