package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The date bound of the my-matches carousel (its startTime variable). No caller in the app builds
 * one or shows its fields yet, so it declares none and writes an empty object.
 */
class CompareDate : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { }
}
