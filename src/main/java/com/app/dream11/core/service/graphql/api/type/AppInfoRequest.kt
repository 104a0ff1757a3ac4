package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The app's details sent with the sign-in and mobile verification mutations. Its callers show one
 * value, whether the request comes from login (a campaign request copies it in); only a defined
 * value is written.
 */
data class AppInfoRequest(
  val fromLogin: Input<Boolean> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (fromLogin.defined) writer.writeBoolean("fromLogin", fromLogin.value)
  }
}
